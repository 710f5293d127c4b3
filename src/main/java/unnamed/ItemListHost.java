package unnamed;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * A screen that shows a paged list: its rows (the last one a loading row while a page loads), the
 * adapter that shows them, and the request for the next page.
 */
public abstract class ItemListHost extends Fragment {
    public ArrayList items = new ArrayList();
    public RecyclerView.Adapter adapter;

    /** Requests the given page; isLoadMore is true when it is appended to the rows shown. */
    public abstract void onLoadMore(int page, Boolean isLoadMore);
}
