/*
 * Finishes an action bar animation for a presenter according to mode: mode 0 completes a hide, and
 * any other mode only clears the running animator and asks the container to lay itself out again.
 */
package unnamed;

import androidx.appcompat.widget.ActionBarOverlayLayout;

import java.util.WeakHashMap;

public final class ActionBarHideListener extends Preconditions {

    public final int mode;
    public final ActionBarPresenter presenter;

    public ActionBarHideListener(ActionBarPresenter actionBarPresenter, int mode) {
        this.mode = mode;
        this.presenter = actionBarPresenter;
    }


    @Override
    public final void onAnimationEnd() {
        switch (mode){
            case 0:
                // In overlay mode both translation offsets are reset to 0 before the container is
                // hidden, 8 being View.GONE.
                if (presenter.overlayMode && presenter.overlayView != null){
                    presenter.overlayView.setTranslationY(0);
                    presenter.actionBarContainer.setTranslationY(0);
                }
                presenter.actionBarContainer.setVisibility(8);
                presenter.actionBarContainer.setTransitioning(false);
                presenter.currentAnimator = null;
                // The pending callback fires at most once: it receives pendingTarget and then both
                // fields are cleared.
                AnimationTarget animationTarget = presenter.pendingCallback;
                if (animationTarget != null){
                    animationTarget.onFinished(presenter.pendingTarget);
                    presenter.pendingTarget = null;
                    presenter.pendingCallback = null;
                }
                ActionBarOverlayLayout actionBarOverlayLayout = presenter.overlayLayout;
                if (actionBarOverlayLayout != null){
                    WeakHashMap weakHashMap = ViewCompat.viewMap;
                    ViewCompatUtils.refresh(actionBarOverlayLayout);
                }
                return;
            default:
                presenter.currentAnimator = null;
                presenter.actionBarContainer.requestLayout();
                return;
        }
    }
}
