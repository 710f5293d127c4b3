package unnamed;

/**
 * Steps of the share and edit screens reported back to them: work started or ended, the zoom
 * changed, a touch reset a busy flag, feedback was written, the canvas size changed.
 */
public interface ShareActionCallback {
    default void enableFlag() {
    }

    default void resetFlag() {
    }

    default void resetFlagOnTouch() {
    }

    default void onZoomChanged(float zoom) {
    }

    default void sendFeedback(String feedback) {
    }

    default void onEditStart() {
    }

    default void onEditorStop(EditorStopEvent event) {
    }

    default void onDimensionsChanged(int width, int height) {
    }
}
