/*
 * Holds one card row's views for a RecyclerView list. The constructor only passes the row view up,
 * so every public field starts null until a caller assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CardItemViewHolder extends RecyclerView.ViewHolder {
    public CardView cardView;
    public ImageView thumbnail;
    public ImageView badge;
    public RelativeLayout container;

    public CardItemViewHolder(View view) {
        super(view);
    }
}
