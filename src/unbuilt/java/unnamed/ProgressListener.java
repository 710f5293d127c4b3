package unnamed;

/**
 * Told of progress on a screen: a scale step while zooming, and when a pending feedback prompt is
 * cleared (with or without a slide offset, or because the screen stopped).
 */
public interface ProgressListener {
    default void onScaleChanged(int step, float scale) {
    }

    default void clearFlag() {
    }

    default void clearFlagWithOffset(float offset) {
        clearFlag();
    }

    default void clearFlagOnStop() {
        clearFlag();
    }
}
