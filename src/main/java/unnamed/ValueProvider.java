package unnamed;

/**
 * Common type of the small value holders (IntPair and the left-out library wrappers) and of the
 * page indicator's colour animation value source; callers only store and pass it, so it declares
 * no members.
 */
public interface ValueProvider {
}
