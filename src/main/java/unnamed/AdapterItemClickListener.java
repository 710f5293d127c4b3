package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A tap on a card of BackgroundAdapter: the screen that owns the grid (primaryLoader, else
 * secondaryLoader, when it is an ItemClickListener) gets the card's position and item. kind names
 * the grid: 1 backgrounds, 18 stickers, 27 templates.
 */
public final class AdapterItemClickListener implements View.OnClickListener {
    public final int kind;
    public final BackgroundAdapter adapter;
    public final RecyclerView.ViewHolder holder;

    public AdapterItemClickListener(int kind, BackgroundAdapter adapter, RecyclerView.ViewHolder holder) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        int position = holder.getBindingAdapterPosition();
        if (position == RecyclerView.NO_POSITION || adapter.items == null || position >= adapter.items.size()) {
            return;
        }
        Object item = adapter.items.get(position);
        Object screen = adapter.primaryLoader instanceof ItemClickListener ? adapter.primaryLoader : adapter.secondaryLoader;
        if (item != null && screen instanceof ItemClickListener) {
            ((ItemClickListener) screen).onItemClick(position, item);
        }
    }
}
