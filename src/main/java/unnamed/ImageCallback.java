package unnamed;

import android.view.View;

/**
 * Load listener for list and panel images, chosen by kind (0 sticker thumbnails, 4 editor
 * background, 8 user guide picture, 9 search pick, 13 and 22 link icons). It lets the loader put
 * the image into its view; with a holder (font thumbnails) it also hides the holder's progress
 * bar when the load ends either way.
 */
public final class ImageCallback implements ImageLoadListener {
    public final int kind;
    public final AspectImageViewHolder holder;

    public ImageCallback(int kind) {
        this(null, kind);
    }

    public ImageCallback(AspectImageViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    private void hideProgress() {
        if (holder != null && holder.progressBar != null) {
            holder.progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLoadFailed(LoadError error, Object model, DataTarget target, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, DataTarget target, DataSource dataSource, boolean isFirstResource) {
        hideProgress();
        return false;
    }
}
