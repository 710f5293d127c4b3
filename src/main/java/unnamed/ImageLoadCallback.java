package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

/**
 * Listener of an image load into a list row or screen (holder; kind says which): when the image
 * is ready or failed, the row's loading indicators (progress bars, shimmer placeholders) are
 * stopped and hidden. The loader still puts the image into the view.
 */
public class ImageLoadCallback implements ImageLoadListener<Object>, ResourceReadyCallback<Object> {
    public final Object holder;
    public final int kind;

    public ImageLoadCallback(Object holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    public ImageLoadCallback(int kind) {
        this(null, kind);
    }

    private View rootView() {
        if (holder instanceof RecyclerView.ViewHolder) {
            return ((RecyclerView.ViewHolder) holder).itemView;
        }
        if (holder instanceof androidx.fragment.app.Fragment) {
            return ((androidx.fragment.app.Fragment) holder).getView();
        }
        if (holder instanceof View) {
            return (View) holder;
        }
        return null;
    }

    /** Stops and hides the loading indicators under the view. */
    private static void hideIndicators(View view) {
        if (view instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout) view).stopShimmer();
            ((ShimmerFrameLayout) view).hideShimmer();
        } else if (view instanceof ProgressBar) {
            view.setVisibility(View.GONE);
            return;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                hideIndicators(group.getChildAt(i));
            }
        }
    }

    private void loadEnded() {
        View root = rootView();
        if (root != null) {
            hideIndicators(root);
        }
    }

    @Override
    public boolean onLoadFailed(LoadError error, Object model, DataTarget target, boolean isFirstResource) {
        loadEnded();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, DataTarget target, DataSource dataSource, boolean isFirstResource) {
        loadEnded();
        return false;
    }

    @Override
    public void onResourceReady(Object resource, RequestTarget target) {
        loadEnded();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        loadEnded();
    }
}
