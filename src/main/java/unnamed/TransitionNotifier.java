package unnamed;

import androidx.transition.Transition;

/** Hands one transition event (start, end, cancel, pause or resume) to a transition listener. */
public interface TransitionNotifier {
    void dispatchTransition(TransitionCallback callback, Transition transition, boolean isReverse);
}
