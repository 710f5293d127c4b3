package unnamed;

/**
 * Told of a scale step while a person zooms (the step and the scale reached).
 */
public interface ProgressListener {
    default void onScaleChanged(int step, float scale) {
    }
}
