/*
 * A RecyclerView holder for a card item with a thumbnail. The constructor only passes the item
 * view to the superclass, so cardView and thumbnail stay null until a caller assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    // ─────────────────────────────────────────────────────────────────────────────
    // Fields
    // ─────────────────────────────────────────────────────────────────────────────

    public CardView  cardView;
    public ImageView thumbnail;

    // ─────────────────────────────────────────────────────────────────────────────
    // Constructor
    // ─────────────────────────────────────────────────────────────────────────────

    public CardViewHolder(View view) {
        super(view);
    }
}
