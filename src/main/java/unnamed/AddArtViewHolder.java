package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The "add new" cell at the start of the My Art list: its button card and its Pro badge (set by
 * the adapter after inflating card_add_new).
 */
public final class AddArtViewHolder extends RecyclerView.ViewHolder {

    public CardView addNewButton;
    public ImageView proLabel;

    public AddArtViewHolder(View itemView) {
        super(itemView);
    }
}
