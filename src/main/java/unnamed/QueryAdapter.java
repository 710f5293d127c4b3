package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of a paged list with a search text (LoadMoreScrollListener mode 3): it pages only while the text is empty, asking its listener for the next page near the end.
 */
public abstract class QueryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** The current search text; paging runs only while it is empty. */
    public String text = "";
    /** Item count and last visible position, copied from the layout manager on each scroll. */
    public int itemCount;
    public int lastVisible;
    /** Set once the next page was asked for; the host clears it when it sends the request. */
    public boolean loading;
    /** The page to ask for next, and whether the server said there is one. */
    public int pageKey = 1;
    public Boolean pageSize = Boolean.TRUE;
    public AdapterCallbacks listener;

}
