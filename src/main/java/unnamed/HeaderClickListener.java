package unnamed;

import android.view.View;

/**
 * Click on a special row of a category grid: the header row (given its position) opens the
 * background remover; the load-again row (no position) asks the grid's fragment for the next page
 * again.
 */
public final class HeaderClickListener implements View.OnClickListener {

    public final CategoryImageAdapter adapter;
    public final int position;
    public final boolean isHeader;

    public HeaderClickListener(CategoryImageAdapter adapter) {
        this.adapter = adapter;
        this.position = -1;
        this.isHeader = false;
    }

    public HeaderClickListener(CategoryImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
        this.isHeader = true;
    }

    @Override
    public void onClick(View view) {
        if (isHeader) {
            if (AppUtils.isContextAlive(adapter.activity)) {
                BgRemoverManager.openLibrary(adapter.activity, null);
            }
        } else if (adapter.fragment instanceof AdapterCallbacks) {
            ((AdapterCallbacks) adapter.fragment).onLoadMore(adapter.pageSize, Boolean.TRUE);
        }
    }
}
