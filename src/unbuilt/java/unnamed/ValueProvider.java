package unnamed;

/**
 * Common type of the small value holders (IntPair, DelegatingWrapper) and of PulseAnimator's
 * value source; callers only store and pass it, so it declares no members.
 */
public interface ValueProvider {
}
