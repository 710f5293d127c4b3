package unnamed;

import android.graphics.Rect;
import android.widget.OverScroller;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Drag-to-reorder and swipe for the editor's layer list and the page list, on the recycler
 * library's item touch helper. It also keeps the drag state the app's own runners read: the list,
 * the row being dragged, its offset, the edge auto-scroll timing and the swipe-out animations
 * still running.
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
    public OverScroller scroller;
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
            this.scroller = new OverScroller(recyclerView.getContext());
        }
    }

    /** The dragged row moved by auto-scroll: keeps its offset in step with the list. */
    public void notifyScrolled(RecyclerView.ViewHolder viewHolder) {
        if (recyclerView != null && viewHolder == selected) {
            recyclerView.invalidate();
        }
    }
}
