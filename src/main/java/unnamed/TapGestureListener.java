package unnamed;

import android.view.MotionEvent;

/**
 * Told of a confirmed single tap (not the first tap of a double tap).
 */
public interface TapGestureListener {
    boolean onSingleTapConfirmed(MotionEvent event);
}
