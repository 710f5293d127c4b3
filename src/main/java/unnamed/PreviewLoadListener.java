package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * Listener of a preview page's picture load. Kind 0 is a load straight into the view: the
 * spinner is hidden when it ends. Kind 1 is a load without a view: the picture is put into the
 * holder's image here, then the spinner is hidden.
 */
public final class PreviewLoadListener implements ImageLoadListener<Object> {
    public final FullPreviewViewHolder holder;
    public final int kind;

    public PreviewLoadListener(FullPreviewViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    private void hideProgress() {
        if (holder.progress != null) {
            holder.progress.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLoadFailed(LoadError error, Object model, DataTarget target, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, DataTarget target, DataSource dataSource, boolean isFirstResource) {
        if (kind == 1 && resource instanceof Drawable && holder.image != null) {
            holder.image.setImageDrawable((Drawable) resource);
        }
        hideProgress();
        return false;
    }
}
