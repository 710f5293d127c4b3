package unnamed;

import android.view.ViewGroup;

/**
 * Transition listener that lifts layout suppression on the scene root when the
 * transition is paused, cancelled or ends, and suppresses it again on resume.
 * Once the transition ends the listener removes itself.
 */
public final class SuppressLayoutTransitionListener extends TransitionListenerBase {

    /**
     * Set on cancel so that onTransitionEnd does not lift the suppression a second time.
     */
    public boolean cancelled = false;

    public final ViewGroup sceneRoot;

    public SuppressLayoutTransitionListener(ViewGroup sceneRoot) {
        this.sceneRoot = sceneRoot;
    }

    @Override
    public final void onTransitionCancel(Transition2 transition) {
        GsonProvider.setSuppressLayout(sceneRoot, false);
        cancelled = true;
    }

    @Override
    public final void onTransitionEnd(Transition2 transition) {
        if (!cancelled) {
            GsonProvider.setSuppressLayout(sceneRoot, false);
        }
        // Removed so the listener runs once per transition run.
        transition.removeListener(this);
    }

    @Override
    public final void onTransitionPause(Transition2 transition) {
        GsonProvider.setSuppressLayout(sceneRoot, false);
    }

    @Override
    public final void onTransitionResume(Transition2 transition) {
        GsonProvider.setSuppressLayout(sceneRoot, true);
    }
}
