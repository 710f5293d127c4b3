/*
 * Stops a single-axis RecyclerView from starting a scroll when the finger moved mostly along the
 * other axis. onInterceptTouchEvent records where the active pointer went down and how far it
 * moved, and never intercepts. onScrollStateChanged reads those deltas when the list goes from
 * idle (0) to dragging (1) and calls stopScroll when the gesture does not match the scroll axis.
 */
package unnamed;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundScrollListener extends BaseTouchListener implements RecyclerTouchListener {

    public int scrollState;
    public int activePointerId;
    public int downX;
    public int downY;
    public int deltaX;
    public int deltaY;

    @Override
    public final void onTouchEvent(MotionEvent event) {
    }

    @Override
    public final void onRequestDisallowIntercept(boolean z) {

    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Action codes follow MotionEvent: 0 DOWN, 1 UP, 2 MOVE, 3 CANCEL, 4 OUTSIDE, 5
        // POINTER_DOWN, 6 POINTER_UP.
        int i = motionEvent.getActionMasked();
        int actionIndex = motionEvent.getActionIndex();
        switch(i) {
            case 0:
                activePointerId = motionEvent.getPointerId(0);
                // Adding 0.5f before the int cast rounds positive coordinates to the nearest
                // pixel.
                downX = (int)(motionEvent.getX() + 0.5f);
                downY = (int)(motionEvent.getY() + 0.5f);
                return false;
            case 1:
            case 3:
                return false;
            case 2:
                // A negative index means the tracked pointer is gone, so no delta is taken.
                actionIndex = motionEvent.findPointerIndex(activePointerId);
                if (actionIndex < 0) {
                    return false;
                }

                int x = (int)(motionEvent.getX(actionIndex) + 0.5f);
                int y = (int)(motionEvent.getY(actionIndex) + 0.5f);
                // Deltas freeze once dragging has started, keeping the movement that led up to the
                // drag.
                if (scrollState == 1) {
                    return false;
                } else {
                    deltaX = x - downX;
                    deltaY = y - downY;
                    return false;
                }
            case 4:
                return false;
            // A newly pressed pointer becomes the tracked one, and its position becomes the new
            // origin.
            case 5:
                activePointerId = motionEvent.getPointerId(actionIndex);
                downX = (int)(motionEvent.getX(actionIndex) + 0.5f);
                downY = (int)(motionEvent.getY(actionIndex) + 0.5f);
                return false;
            case 6:
        }
        return false;
    }

    @Override
    public final void onScrollStateChanged(RecyclerView recyclerView, int state) {
        int prevScrollState = scrollState;
        scrollState = state;
        if (prevScrollState == 0 && state == 1) {
            RecyclerView.LayoutManager rvLayoutManager = recyclerView.getLayoutManager();
            if (rvLayoutManager != null) {
                boolean canListViewScrollHorizontally = rvLayoutManager.canScrollHorizontally();
                boolean canListViewScrollVertically = rvLayoutManager.canScrollVertically();
                // Applies only when exactly one axis can scroll. For example, in a horizontal list
                // a gesture with deltaX 3 and deltaY 30 stops the scroll.
                if (canListViewScrollHorizontally != canListViewScrollVertically) {
                    if (canListViewScrollHorizontally && Math.abs(deltaY) > Math.abs(deltaX)) {
                        recyclerView.stopScroll();
                    }
                    
                    if (canListViewScrollVertically && Math.abs(deltaX) > Math.abs(deltaY)) {
                        recyclerView.stopScroll();
                    }
                }
                
            }
        }
    }

}
