package unnamed;

import android.graphics.Rect;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The recycler library's item touch helper with the drag state that DispatchRunnable kind 9 (edge
 * auto-scroll) and TaskRunner2 kind 16 (swipe hand-over) read: the list, the row being dragged,
 * its offset, the auto-scroll timing and the swipe-out animations still running. ItemTouchHelper
 * keeps these fields hidden, so this class stays for those two branches; the layer and page lists
 * use ItemTouchHelper itself.
 */
public class DragTouchHelper extends ItemTouchHelper {
    public final ItemTouchCallback callback;
    public RecyclerView recyclerView;
    /** Row being dragged or swiped; null when none. */
    public RecyclerView.ViewHolder selected;
    public float dx;
    public float dy;
    public float initialLeft;
    public float initialTop;
    /** When edge auto-scroll started; Long.MIN_VALUE when it is not scrolling. */
    public long scrollStartTime = Long.MIN_VALUE;
    public final ArrayList<DragState> pendingAnimations = new ArrayList<>();
    public Rect tempRect;
    /** Turns how far a dragged row is past the list edge into this frame's auto-scroll step. */
    public EdgeScroller scroller;
    /** Auto-scroll step (DispatchRunnable kind 9), reposted while a drag is at an edge. */
    public Runnable scrollRunnable;

    public DragTouchHelper(ItemTouchCallback callback) {
        super(callback);
        this.callback = callback;
        this.scrollRunnable = new DispatchRunnable(this, 9);
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        super.attachToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            this.scroller = new EdgeScroller(20 * recyclerView.getResources().getDisplayMetrics().density);
        }
    }

    /** The dragged row moved by auto-scroll: keeps its offset in step with the list. */
    public void notifyScrolled(RecyclerView.ViewHolder viewHolder) {
        if (recyclerView != null && viewHolder == selected) {
            recyclerView.invalidate();
        }
    }

    /**
     * Auto-scroll speed while a row is dragged past the list edge: faster the further out it is
     * (capped at maxStepPx per frame) and the longer the drag has been held there (full speed
     * after two seconds).
     */
    public static final class EdgeScroller {
        private static final long FULL_SPEED_AFTER_MS = 2000;
        private final float maxStepPx;

        public EdgeScroller(float maxStepPx) {
            this.maxStepPx = maxStepPx;
        }

        public int computeScrollDelta(RecyclerView recyclerView, int viewSize, int viewSizeOutOfBounds, long msSinceStart) {
            int direction = (int) Math.signum(viewSizeOutOfBounds);
            float outRatio = Math.min(1f, Math.abs(viewSizeOutOfBounds) / (float) Math.max(1, viewSize));
            float t = outRatio - 1f;
            int capped = (int) (direction * maxStepPx * (t * t * t * t * t + 1f));
            float timeRatio = msSinceStart > FULL_SPEED_AFTER_MS ? 1f : msSinceStart / (float) FULL_SPEED_AFTER_MS;
            int value = (int) (capped * timeRatio * timeRatio * timeRatio * timeRatio * timeRatio);
            if (value == 0) {
                return viewSizeOutOfBounds > 0 ? 1 : -1;
            }
            return value;
        }
    }
}
