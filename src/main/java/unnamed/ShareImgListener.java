/*
 * Image-load callback for ShareImgActivity. On failure or success it hides the activity's progress
 * and marks the image as loaded, and on success it sizes the card view to the loaded image's
 * aspect ratio. kind selects the resource type: 0 expects a Bitmap and also shows it in the
 * preview, and any other value expects a Drawable. Every branch returns false.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.ui.activity.ShareImgActivity;
import com.ui.view.MyCardView;

public final class ShareImgListener implements ImageLoadListener {
    public final ShareImgActivity activity;
    public final int kind;

    public ShareImgListener(ShareImgActivity shareImgActivity, int i) {
        this.kind = i;
        this.activity = shareImgActivity;
    }

    @Override
    public final boolean onLoadFailed(LoadError error, Object model, DataTarget target, boolean isFirstResource) {
        ShareImgActivity shareImgActivity = this.activity;

        switch (this.kind) {
            case 0: {
                // Both failure branches end the same way: progress is hidden and the image is
                // marked as loaded, so the activity stops waiting even though nothing was loaded.
                if (error != null && error.getCauses() != null) {
                    String tag = ShareImgActivity.TAG;
                    error.getCauses().toString();
                }

                String tag = ShareImgActivity.TAG;
                shareImgActivity.hideProgress();
                shareImgActivity.isImageLoaded = true;
                return false;
            }
            default: {
                String tag = ShareImgActivity.TAG;
                shareImgActivity.hideProgress();
                shareImgActivity.isImageLoaded = true;
                return false;
            }
        }
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, DataTarget target, DataSource dataSource, boolean isFirstResource) {
        ShareImgActivity shareImgActivity = this.activity;
        switch (this.kind) {
            case 0: {
                // With kind 0, the request must deliver a Bitmap, or this cast throws
                // ClassCastException.
                Bitmap bitmap = (Bitmap) resource;
                String tag = ShareImgActivity.TAG;
                shareImgActivity.hideProgress();
                shareImgActivity.isImageLoaded = true;
                float width = (float) bitmap.getWidth();
                float height = (float) bitmap.getHeight();
                MyCardView cardView = shareImgActivity.cardView;
                if (cardView != null) {
                    // The ratio is width over height; a 1200 x 800 bitmap gives 1.5.
                    cardView.setRatio(width / height, width, height);
                }

                shareImgActivity.previewImage.setImageBitmap(bitmap);
                return false;
            }
            default: {
                Drawable drawable = (Drawable) resource;
                String tag = ShareImgActivity.TAG;
                shareImgActivity.hideProgress();
                shareImgActivity.isImageLoaded = true;
                // getIntrinsicWidth and getIntrinsicHeight return -1 for drawables with no
                // intrinsic size, and those values reach setRatio unchanged.
                float intrinsicWidth = (float) drawable.getIntrinsicWidth();
                float intrinsicHeight = (float) drawable.getIntrinsicHeight();
                MyCardView cardView = shareImgActivity.cardView;
                if (cardView != null) {
                    cardView.setRatio(intrinsicWidth / intrinsicHeight, intrinsicWidth, intrinsicHeight);
                }
                return false;
            }
        }

    }

}
