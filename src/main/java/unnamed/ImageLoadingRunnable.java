package unnamed;

import android.view.View;

/**
 * Shows (kind 5) or hides the progress of the background search while a page loads.
 */
public final class ImageLoadingRunnable implements Runnable {
    public final ImageListFragment fragment;
    public final int kind;

    public ImageLoadingRunnable(ImageListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.progressBar != null && fragment.items.isEmpty()) {
            fragment.progressBar.setVisibility(kind == 5 ? View.VISIBLE : View.GONE);
        }
    }
}
