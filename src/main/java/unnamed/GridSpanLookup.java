package unnamed;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Span sizes of a template grid: a card takes one column, while the header, loading and
 * load-again rows (any view type other than 0) take the whole row.
 */
public final class GridSpanLookup extends GridLayoutManager.SpanSizeLookup {

    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final GridLayoutManager layoutManager;

    public GridSpanLookup(int kind, RecyclerView.Adapter adapter, GridLayoutManager layoutManager) {
        this.kind = kind;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public int getSpanSize(int position) {
        if (position < 0 || position >= adapter.getItemCount()) {
            return 1;
        }
        return adapter.getItemViewType(position) == 0 ? 1 : layoutManager.getSpanCount();
    }
}
