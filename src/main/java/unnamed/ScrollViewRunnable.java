package unnamed;

import android.widget.ScrollView;

/**
 * Posted to the free-trial paywall's scroll view once it is laid out (kind 29): scrolls so the
 * plan choice (subPurchaseContainer) is in view.
 */
public final class ScrollViewRunnable implements Runnable {
    public final PurchaseFreeTrialFragment fragment;
    public final int kind;

    public ScrollViewRunnable(PurchaseFreeTrialFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        ScrollView scrollView = fragment.scrollView;
        if (kind != 29 || scrollView == null || fragment.subPurchaseContainer == null || !fragment.isAdded()) {
            return;
        }
        int bottom = fragment.subPurchaseContainer.getBottom() - scrollView.getHeight();
        if (bottom > 0) {
            scrollView.smoothScrollTo(0, bottom);
        }
    }
}
