package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of a paged linear list with a loading footer (LoadMoreScrollListener mode 6): near the end it asks its listener for the next page.
 */
public abstract class FooterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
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
