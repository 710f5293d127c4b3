package unnamed;

import android.graphics.drawable.Drawable;

/**
 * Waits for the image of a tapped pattern search result to load; once it is ready the search
 * screen finishes with the picked item at position. A failed load only unblocks the screen.
 */
public class ItemLoadCallback implements ResourceReadyCallback<Object> {
    public final ActionRouter router;
    public final int position;

    public ItemLoadCallback(ActionRouter router, int position) {
        this.router = router;
        this.position = position;
    }

    @Override
    public void onResourceReady(Object resource, RequestTarget target) {
        StickerSearchFragment fragment = (StickerSearchFragment) router.target;
        fragment.loading = false;
        if (fragment.isAdded()) {
            fragment.finishWithSelection(fragment.logoStickerType);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        ((StickerSearchFragment) router.target).loading = false;
    }
}
