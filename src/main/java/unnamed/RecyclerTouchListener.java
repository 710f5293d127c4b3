/*
 * Callback contract for touch handling on a RecyclerView: deciding interception, handling touches
 * and disallow-intercept requests.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public interface RecyclerTouchListener {
    void onRequestDisallowIntercept(boolean attach);

    boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent);

    void onTouchEvent(MotionEvent motionEvent);
}
