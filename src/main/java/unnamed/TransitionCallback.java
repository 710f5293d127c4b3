package unnamed;

import androidx.transition.Transition;

/**
 * Hears a transition's life: start and end also say whether it runs in reverse. Every method has
 * a default, so a listener overrides only what it needs.
 */
public interface TransitionCallback {
    default void onTransitionStart(Transition transition, boolean isReverse) {
    }

    default void onTransitionEnd(Transition transition, boolean isReverse) {
    }

    default void onTransitionCancel(Transition transition) {
    }

    default void onTransitionPause(Transition transition) {
    }

    default void onTransitionResume(Transition transition) {
    }
}
