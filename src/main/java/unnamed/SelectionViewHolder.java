package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A selectable tile of an option list: its frame (white, or a border when selected), the inner
 * border and the check mark of the selected tile.
 */
public class SelectionViewHolder extends RecyclerView.ViewHolder {
    public View frame;
    public View border;
    public View check;

    public SelectionViewHolder(View itemView) {
        super(itemView);
    }
}
