package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row animating back to its place or out of the list after a drag or swipe: ended once the
 * animation finished, overridden when a new touch took the row over.
 */
public class DragState {
    public final RecyclerView.ViewHolder viewHolder;
    public boolean ended;
    public boolean overridden;

    public DragState(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }
}
