package unnamed;

import com.bumptech.glide.request.transition.Transition;

/** The transition that accompanies a resource handed to a ResourceReadyCallback (may be null). */
public class RequestTarget {
    public final Transition<?> transition;

    public RequestTarget(Transition<?> transition) {
        this.transition = transition;
    }
}
