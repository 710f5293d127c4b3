package unnamed;

import android.view.View;
import android.widget.ListView;

/**
 * State of the frame-by-frame automatic scroll of a list while a finger drags near its edge (the
 * runner is TaskRunner kind 2): whether it runs, whether its timing must restart, and whether the
 * list still has to get a cancel event for the touch in progress.
 */
public class FlingAnimator {
    public final View view;
    public final ListView listView;
    public final ClampedScroller scroller = new ClampedScroller();
    public boolean running;
    public boolean needsStart;
    public boolean cancelTouch;
    /** -1 scrolls up, 1 scrolls down. */
    public int direction = 1;

    public FlingAnimator(ListView listView) {
        this.view = listView;
        this.listView = listView;
    }

    /** True while the list can still move in the scroll direction. */
    public boolean hasMoreFrames() {
        return listView.canScrollList(direction);
    }
}
