package unnamed;

import android.view.MotionEvent;

import com.ui.view.BorderView;

/**
 * What a handle of the selection border does while it is touched (rotate or scale the selected
 * image): on down, on each move and on up.
 */
public interface BorderTouchListener {
    void onActionDown(BorderView borderView, MotionEvent event);

    void onActionMove(BorderView borderView, MotionEvent event);

    void onActionUp(BorderView borderView, MotionEvent event);
}
