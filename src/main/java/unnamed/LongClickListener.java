package unnamed;

import android.view.View;

/**
 * Long press on a saved picture of the My Art list: the list's listener is asked to offer deleting
 * it (onItemChecked with the picture's position).
 */
public final class LongClickListener implements View.OnLongClickListener {

    public final ItemAdapter adapter;
    public final MyArtViewHolder holder;
    public final int kind;

    public LongClickListener(ItemAdapter adapter, MyArtViewHolder holder, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public boolean onLongClick(View view) {
        if (adapter == null || holder == null || !(adapter.listener instanceof ItemClickListener)) {
            return false;
        }
        int position = holder.getBindingAdapterPosition();
        if (position < 0 || !(adapter.items instanceof java.util.ArrayList) || position >= ((java.util.ArrayList) adapter.items).size()) {
            return false;
        }
        ((ItemClickListener) adapter.listener).onItemChecked(position, Boolean.TRUE, ((java.util.ArrayList) adapter.items).get(position));
        return true;
    }
}
