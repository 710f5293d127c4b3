/*
 * Receives both the detailed load callbacks and the plain target callbacks of an image request for
 * the how-to fragment. The detailed success callback does nothing, and the target success callback
 * turns the resource into a Bitmap and shows it in the fragment's zoomable view. Every failure
 * callback and the target success path end in hideProgress. The fragment's view and progress bar
 * are looked up anew on each call, since either may be null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

/**
 * Puts the sticker-mask how-to picture, once loaded, into the zoomable view of
 * StickerMaskHowToUseFragment and hides its progress bar (also when the load fails).
 */
public final class StickerMaskImageListener implements ImageLoadListener<Object>, ResourceReadyCallback<Object> {
    public final StickerMaskHowToUseFragment fragment;

    public StickerMaskImageListener(StickerMaskHowToUseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLoadFailed(LoadError error, Object model, DataTarget target, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, DataTarget target, DataSource dataSource, boolean isFirstResource) {
        // Leaves the image alone; the two-argument onResourceReady below is the one that shows it.
        return false;
    }

    @Override
    public void onResourceReady(Object resource, RequestTarget target) {
        SubsamplingScaleImageView view = StickerMaskHowToUseFragment.getImgScale(fragment);
        Bitmap bitmap = toBitmap(resource);
        // A null view or an unconvertible resource skips setImage, but the progress bar is still
        // hidden.
        if (view != null && bitmap != null) {
            view.setImage(ImageSource.bitmap(bitmap));
        }
        hideProgress();
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        hideProgress();
    }

    private void hideProgress() {
        ProgressBar progressBar = StickerMaskHowToUseFragment.getProgressBar(fragment);
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Bitmaps pass through and BitmapDrawables give their own bitmap; any other Drawable is
     * painted into a new ARGB_8888 bitmap, and any other type gives null.
     */
    private static Bitmap toBitmap(Object resource) {
        if (resource instanceof Bitmap) {
            return (Bitmap) resource;
        }
        if (resource instanceof BitmapDrawable) {
            return ((BitmapDrawable) resource).getBitmap();
        }
        if (resource instanceof Drawable) {
            Drawable drawable = (Drawable) resource;
            // Drawables with no intrinsic size report -1, and createBitmap rejects sizes below 1,
            // so -1 by -1 becomes a 1 by 1 bitmap.
            int width = Math.max(1, drawable.getIntrinsicWidth());
            int height = Math.max(1, drawable.getIntrinsicHeight());
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Without bounds matching the bitmap, the drawable would paint at whatever bounds it
            // already had.
            drawable.setBounds(0, 0, width, height);
            drawable.draw(canvas);
            return bitmap;
        }
        return null;
    }
}
