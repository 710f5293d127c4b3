package unnamed;

import android.view.View;

/**
 * Refresh footer of BackgroundAdapter's sticker (kind 3) and template (kind 13) grids: a tap asks
 * the screen (the adapter's listener) to load the current page again.
 */
public final class LoadMoreClickListener implements View.OnClickListener {
    public final BackgroundAdapter adapter;
    public final int kind;

    public LoadMoreClickListener(BackgroundAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        SelectionCallback listener = adapter.listener;
        if (listener != null) {
            listener.onSelected(adapter.selectedId != null ? adapter.selectedId : 1);
        }
    }
}
