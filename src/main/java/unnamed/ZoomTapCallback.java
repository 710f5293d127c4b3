package unnamed;

import android.view.MotionEvent;

/**
 * Touches on a zoomable preview: a single tap, and whether a touch falls on the zoomed content;
 * also asked to refresh a frame sticker after its picture changed.
 */
public interface ZoomTapCallback {
    default void handleSingleTap(MotionEvent event) {
    }

    default boolean isTouchInsideZoom(MotionEvent event) {
        return false;
    }

    default void updateFrameSticker() {
    }
}
