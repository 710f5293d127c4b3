package unnamed;

/**
 * The keyframes of one animated value: which keyframe applies at a progress, whether the value
 * changed since the last frame, and the progress range the keyframes cover.
 */
public interface KeyframeSource {
    default boolean isEmpty() {
        return true;
    }

    /** True when progress moved to a different value than last time (and records it). */
    default boolean setRatingIfChanged(float progress) {
        return false;
    }

    /** The keyframe that applies now. */
    default Keyframe getRating() {
        return null;
    }

    /** True when the value at progress may be taken from the cache. */
    default boolean isBelowLimit(float progress) {
        return false;
    }

    /** Progress where the first keyframe starts. */
    default float getMinRating() {
        return 0f;
    }

    /** Progress where the last keyframe ends. */
    default float getMaxRating() {
        return 1f;
    }
}
