package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of a paged image grid (LoadMoreScrollListener modes 12 and 13): reports the scroll position to listener and asks fragment for the next page near the end; clickListener gets the taps.
 */
public abstract class ImageAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Item count and last visible position, copied from the layout manager on each scroll. */
    public int itemCount;
    public int lastVisible;
    /** Set once the next page was asked for; the host clears it when it sends the request. */
    public boolean loading;
    /** The page to ask for next, and whether the server said there is one. */
    public int pageKey = 1;
    public Boolean pageSize = Boolean.TRUE;
    /** Told whether the list is scrolled past its first rows (a SelectionCallback). */
    public Object listener;
    /** The host asked for further pages. */
    public Object fragment;
    public Object clickListener;

}
