package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scroll listener of the design blog list: hands each scroll to LoadMoreScrollListener in the
 * given mode (2: ask for the next page near the end while no search text is typed).
 */
public final class AdapterScrollListener extends BaseTouchListener {

    public final LoadMoreScrollListener delegate;

    public AdapterScrollListener(RecyclerView.Adapter adapter, RecyclerView.LayoutManager layoutManager, int mode) {
        this.delegate = new LoadMoreScrollListener(adapter, layoutManager, mode);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        delegate.onScrolled(recyclerView, dx, dy);
    }
}
