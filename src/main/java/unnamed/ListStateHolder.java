package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of a linear list that only records its scroll state (LoadMoreScrollListener mode 7): item count, last visible row and whether the end was reached.
 */
public abstract class ListStateHolder extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Item count and last visible position, copied from the layout manager on each scroll. */
    public int itemCount;
    public int lastVisible;
    /** Set once the next page was asked for; the host clears it when it sends the request. */
    public boolean loading;

}
