package unnamed;

import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Waits for a screen's layout to settle. Kind 9 (trial offer): once the plan list is laid out it
 * stops listening and starts the scroll to the trial note (ActionRunnable kind 2). Kind 4
 * (template search): when the soft keyboard closes, the suggestion list is dismissed.
 */
public class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object target;
    public final int kind;
    private boolean done;
    private boolean keyboardShown;

    public LayoutReadyListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        if (kind == 9) {
            if (done) {
                return;
            }
            done = true;
            TrialOfferFragment fragment = (TrialOfferFragment) target;
            if (fragment.trialSeparator != null) {
                fragment.trialSeparator.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
            new Handler(Looper.getMainLooper()).post(new ActionRunnable(this, 2));
            return;
        }
        HomeSearchFragment fragment = (HomeSearchFragment) target;
        View root = fragment.rootView;
        if (root == null) {
            return;
        }
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int hidden = root.getRootView().getHeight() - visible.height();
        boolean shown = hidden > root.getRootView().getHeight() * 0.15f;
        if (keyboardShown && !shown && fragment.isAdded()) {
            fragment.dismissSuggestions();
        }
        keyboardShown = shown;
    }
}
