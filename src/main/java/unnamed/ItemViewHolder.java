/*
 * Holds references to a list row's container, left and right panels and divider for a
 * RecyclerView; the constructor assigns none, so they start null.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout container;
    public RelativeLayout leftPanel;
    public RelativeLayout rightPanel;
    public View divider;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
