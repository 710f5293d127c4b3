package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.Glide;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;

/**
 * The app's image loader over Glide: loads a URL, file path, URI or drawable resource into an
 * ImageView or a ResourceReadyCallback, with a placeholder, a priority and a load listener.
 * <p>
 * Other roles share the class, each with its own constructor: the rate-us session record
 * (getSessionManager: launch counter and session start in its own preferences); with a host and
 * three views, the window insets listener of the trial paywall (pads its top image and bottom
 * plan container clear of the system bars) or the playback listener of the background remover's
 * guide video (progress bar, controls, loading overlay); and the listener of one font file
 * download (reports to FontConfigManager).
 */
public class ImageLoader implements ImageLoaderBase, OnApplyWindowInsetsListener, FontDownload.Listener, Player.Listener {

    private static ImageLoader sessionManager;

    // ---- image loading
    public Context context;
    public final Drawable placeholder;

    // ---- rate-us session record
    public SharedPreferences preferences;
    public SharedPreferences.Editor editor;
    public String sessionStartTime;

    // ---- paywall insets
    public final Object host;
    public final View bottomView;
    public final View topView;
    public final View planContainer;

    // ---- font download
    public final String fontFileName;
    public final FontInfo fontInfo;
    public final String fontUrl;

    public ImageLoader(Context context) {
        this(context, null);
    }

    public ImageLoader(Context context, Drawable placeholder) {
        this.context = context;
        this.placeholder = placeholder;
        this.host = null;
        this.bottomView = null;
        this.topView = null;
        this.planContainer = null;
        this.fontFileName = null;
        this.fontInfo = null;
        this.fontUrl = null;
    }

    /** The insets listener of a paywall sheet's views. */
    public ImageLoader(Object host, View bottomView, View topView, View planContainer) {
        this.context = bottomView.getContext();
        this.placeholder = null;
        this.host = host;
        this.bottomView = bottomView;
        this.topView = topView;
        this.planContainer = planContainer;
        this.fontFileName = null;
        this.fontInfo = null;
        this.fontUrl = null;
    }

    /** The listener of one font download started by the font manager. */
    public ImageLoader(FontConfigManager manager, String fontFileName, FontInfo fontInfo, String fontUrl) {
        this.context = null;
        this.placeholder = null;
        this.host = manager;
        this.bottomView = null;
        this.topView = null;
        this.planContainer = null;
        this.fontFileName = fontFileName;
        this.fontInfo = fontInfo;
        this.fontUrl = fontUrl;
    }

    /** The process-wide rate-us session record; the Application fills its preferences. */
    public static synchronized ImageLoader getSessionManager() {
        if (sessionManager == null) {
            sessionManager = new ImageLoader((Context) null);
        }
        return sessionManager;
    }

    // ---- Glide

    private RequestManager requestManager() {
        if (context == null || !AppUtils.isContextAlive(context)) {
            return null;
        }
        return Glide.with(context);
    }

    private static RequestBuilder<Drawable> model(RequestManager manager, Object model) {
        if (model instanceof Integer) {
            return manager.load((Integer) model);
        }
        return manager.load(model);
    }

    private RequestBuilder<Drawable> request(Object model, final ImageLoadListener listener, LoadPriority priority) {
        RequestManager manager = requestManager();
        if (manager == null) {
            return null;
        }
        RequestBuilder<Drawable> builder = model(manager, model);
        if (placeholder != null) {
            builder = builder.placeholder(placeholder);
        }
        if (priority != null) {
            builder = builder.priority(priority.glidePriority);
        }
        if (listener != null) {
            builder = builder.listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object m, Target<Drawable> target, boolean isFirstResource) {
                    return listener.onLoadFailed(new LoadError(e), m, new DataTarget(target), isFirstResource);
                }

                @Override
                @SuppressWarnings("unchecked")
                public boolean onResourceReady(Drawable resource, Object m, Target<Drawable> target,
                                               com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    return listener.onResourceReady(resource, m, new DataTarget(target), DataSource.from(dataSource), isFirstResource);
                }
            });
        }
        return builder;
    }

    /** Loads the model (URL, path, URI or Integer resource id) into the view. */
    public void loadImage(ImageView imageView, Object model, ImageLoadListener listener, LoadPriority priority) {
        if (imageView == null || model == null) {
            return;
        }
        RequestBuilder<Drawable> builder = request(model, listener, priority);
        if (builder != null) {
            builder.into(imageView);
        }
    }

    public void loadImage(ImageView imageView, Object model, ImageLoadListener listener) {
        loadImage(imageView, model, listener, LoadPriority.NORMAL);
    }

    /** Loads the drawable resource into the view. */
    public void loadImage(ImageView imageView, int drawableResId) {
        loadImage(imageView, Integer.valueOf(drawableResId), null, LoadPriority.NORMAL);
    }

    public void load(ImageView imageView, Object model, ImageLoadListener listener) {
        loadImage(imageView, model, listener, LoadPriority.NORMAL);
    }

    public void load(ImageView imageView, Object model, ImageLoadListener listener, LoadPriority priority) {
        loadImage(imageView, model, listener, priority);
    }

    public void loadImageInto(ImageView imageView, Object model, ImageLoadListener listener) {
        loadImage(imageView, model, listener, LoadPriority.NORMAL);
    }

    /** Loads a file ("file://" URI or path) into the view. */
    public void loadFileImage(ImageView imageView, String fileUri, ImageLoadListener listener) {
        loadImage(imageView, fileUri, listener, LoadPriority.NORMAL);
    }

    /**
     * Loads the model without a view: the listener hears the outcome, then the callback
     * receives the drawable.
     */
    public void loadImage(Object model, ImageLoadListener listener, final ResourceReadyCallback callback, LoadPriority priority) {
        if (model == null) {
            return;
        }
        RequestBuilder<Drawable> builder = request(model, listener, priority);
        if (builder == null) {
            return;
        }
        builder.into(new CustomTarget<Drawable>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                if (callback != null) {
                    callback.onResourceReady(resource, new RequestTarget(transition));
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholderDrawable) {
                if (callback != null) {
                    callback.onLoadCleared(placeholderDrawable);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (callback != null) {
                    callback.onLoadFailed(errorDrawable);
                }
            }
        });
    }

    /**
     * Loads the model as a Bitmap without a view: the listener hears the outcome with the bitmap,
     * then a ResourceReadyCallback passed as target receives it.
     */
    public void loadBitmap(Object model, final ImageLoadListener listener, final Object target, LoadPriority priority) {
        RequestManager manager = requestManager();
        if (manager == null || model == null) {
            return;
        }
        RequestBuilder<android.graphics.Bitmap> builder = manager.asBitmap().load(model);
        if (priority != null) {
            builder = builder.priority(priority.glidePriority);
        }
        if (listener != null) {
            builder = builder.listener(new RequestListener<android.graphics.Bitmap>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object m, Target<android.graphics.Bitmap> t, boolean isFirstResource) {
                    return listener.onLoadFailed(new LoadError(e), m, new DataTarget(t), isFirstResource);
                }

                @Override
                @SuppressWarnings("unchecked")
                public boolean onResourceReady(android.graphics.Bitmap resource, Object m, Target<android.graphics.Bitmap> t,
                                               com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                    return listener.onResourceReady(resource, m, new DataTarget(t), DataSource.from(dataSource), isFirstResource);
                }
            });
        }
        builder.into(new CustomTarget<android.graphics.Bitmap>() {
            @Override
            @SuppressWarnings("unchecked")
            public void onResourceReady(android.graphics.Bitmap resource, Transition<? super android.graphics.Bitmap> transition) {
                if (target instanceof ResourceReadyCallback) {
                    ((ResourceReadyCallback) target).onResourceReady(resource, new RequestTarget(transition));
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholderDrawable) {
                if (target instanceof ResourceReadyCallback) {
                    ((ResourceReadyCallback) target).onLoadCleared(placeholderDrawable);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (target instanceof ResourceReadyCallback) {
                    ((ResourceReadyCallback) target).onLoadFailed(errorDrawable);
                }
            }
        });
    }

    public void load(Object model, ImageLoadListener listener, ResourceReadyCallback callback, LoadPriority priority) {
        loadImage(model, listener, callback, priority);
    }

    public void load(Object model, ImageLoadListener listener, ResourceReadyCallback callback) {
        loadImage(model, listener, callback, LoadPriority.NORMAL);
    }

    public void loadImageAsync(Object model, ImageLoadListener listener, ResourceReadyCallback callback, LoadPriority priority) {
        loadImage(model, listener, callback, priority);
    }

    @Override
    public void clear(ImageView imageView) {
        RequestManager manager = requestManager();
        if (manager != null && imageView != null) {
            manager.clear(imageView);
        }
    }

    public void clearImage(ImageView imageView) {
        clear(imageView);
    }

    // ---- paywall insets

    /**
     * Keeps the sheet clear of the system bars: the top image container gets the status bar
     * height as top padding, the plan container the navigation bar height as bottom padding.
     */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        if (topView != null) {
            topView.setPadding(topView.getPaddingLeft(), bars.top, topView.getPaddingRight(), topView.getPaddingBottom());
        }
        if (planContainer != null) {
            planContainer.setPadding(planContainer.getPaddingLeft(), planContainer.getPaddingTop(),
                    planContainer.getPaddingRight(), bars.bottom);
        }
        if (bottomView != null && bottomView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
            params.topMargin = Math.max(params.topMargin, bars.top);
            bottomView.setLayoutParams(params);
        }
        return insets;
    }

    // ---- font download

    /** The font file is saved: it counts as downloaded. */
    @Override
    public void onDownloadComplete() {
        FontConfigManager manager = (FontConfigManager) host;
        AppLog.d("ObFontConfigManager", "onDownloadComplete: " + fontFileName);
        manager.downloadedFonts.add(fontInfo);
        manager.updateDownloadCounter(true);
    }

    /** The download failed: it counts as finished without the font. */
    @Override
    public void onDownloadError(String message) {
        FontConfigManager manager = (FontConfigManager) host;
        AppLog.d("ObFontConfigManager", "onDownloadError: " + fontUrl + " " + message);
        manager.errorMessage = message;
        manager.updateDownloadCounter(false);
    }

    // ---- guide video playback (views: bottomView progress bar, topView controls, planContainer loading overlay)

    /** Shows the loading views while the video buffers and the controls once it is ready. */
    @Override
    public void onPlaybackStateChanged(int playbackState) {
        boolean buffering = playbackState == Player.STATE_BUFFERING;
        if (bottomView != null) {
            bottomView.setVisibility(buffering ? View.VISIBLE : View.GONE);
        }
        if (planContainer != null) {
            planContainer.setVisibility(buffering ? View.VISIBLE : View.GONE);
        }
        if (topView != null) {
            topView.setVisibility(playbackState == Player.STATE_READY ? View.VISIBLE : View.GONE);
        }
    }

    /** A failed video hides the loading views. */
    @Override
    public void onPlayerError(PlaybackException error) {
        if (bottomView != null) {
            bottomView.setVisibility(View.GONE);
        }
        if (planContainer != null) {
            planContainer.setVisibility(View.GONE);
        }
    }
}
