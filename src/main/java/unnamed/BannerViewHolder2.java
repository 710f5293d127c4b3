/*
 * Holds references to a list item's thumbnail, overlay, card and badge views for a RecyclerView;
 * the constructor assigns none of them, so they start null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class BannerViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView overlay;
    public CardView cardView;
    public ImageView badge;

    public BannerViewHolder2(View itemView) {
        super(itemView);
    }
}
