package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of a paged grid (the default mode of LoadMoreScrollListener): reports whether the list is scrolled past its first rows to actionHandler, and near the end asks fragment for the next page.
 */
public abstract class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Item count and last visible position, copied from the layout manager on each scroll. */
    public int itemCount;
    public int lastVisible;
    /** Set once the next page was asked for; the host clears it when it sends the request. */
    public boolean loading;
    /** The page to ask for next, and whether the server said there is one. */
    public int pageKey = 1;
    public Boolean pageSize = Boolean.TRUE;
    public SelectionCallback actionHandler;
    public AdapterCallbacks fragment;

}
