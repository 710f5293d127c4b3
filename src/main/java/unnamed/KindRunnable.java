package unnamed;

import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A posted step of a screen's start-up animation. Kind 28 (trial offer): scrolls the plan list
 * smoothly to its end so the trial note below the plans comes into view; the target is the
 * ActionRunnable chain that waited for the layout.
 */
public class KindRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public KindRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind != 28) {
            return;
        }
        ActionRunnable delayed = (ActionRunnable) target;
        ActionRunnable waiting = (ActionRunnable) delayed.target;
        TrialOfferFragment fragment = (TrialOfferFragment) ((LayoutReadyListener) waiting.target).target;
        if (!fragment.isAdded()) {
            return;
        }
        NestedScrollView scroll = fragment.scrollContainer;
        if (scroll == null || scroll.getChildCount() == 0) {
            return;
        }
        View content = scroll.getChildAt(0);
        scroll.smoothScrollTo(0, Math.max(0, content.getBottom() - scroll.getHeight()));
    }
}
