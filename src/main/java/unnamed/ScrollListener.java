package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of a list. Kind 1 is the paywall's auto-scrolling feature cards: while the
 * person drags them the auto-scroll pauses, and it starts again 5 seconds after they stop. Kind 13
 * is the sticker search grid: near its end the sticker adapter is asked for the next page.
 */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final Object target;
    public final GridLayoutManager layoutManager;
    public final int kind;

    public ScrollListener(Object target, int kind) {
        this(target, null, kind);
    }

    public ScrollListener(Object target, GridLayoutManager layoutManager, int kind) {
        this.target = target;
        this.layoutManager = layoutManager;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (kind == 1 && target instanceof PurchaseFreeTrialFragment) {
            PurchaseFreeTrialFragment fragment = (PurchaseFreeTrialFragment) target;
            if (fragment.uiHandler == null || fragment.hideRunnable == null) {
                return;
            }
            fragment.uiHandler.removeCallbacks(fragment.hideRunnable);
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                fragment.uiHandler.postDelayed(fragment.hideRunnable, 5000L);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (kind == 13 && target instanceof StickerAdapter && layoutManager != null && dy > 0) {
            StickerAdapter adapter = (StickerAdapter) target;
            int last = layoutManager.findLastVisibleItemPosition();
            if (last >= adapter.getItemCount() - 3 && Boolean.TRUE.equals(adapter.loadMoreEnabled)
                    && !Boolean.TRUE.equals(adapter.requestInFlight) && adapter.loadMoreListener != null) {
                adapter.requestInFlight = Boolean.TRUE;
                adapter.loadMoreListener.onLoadMore(adapter.currentPage + 1, Boolean.TRUE);
            }
        }
    }
}
