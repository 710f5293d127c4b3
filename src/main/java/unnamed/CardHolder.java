/*
 * RecyclerView view holder with image, layout and card fields that start null, because the
 * constructor only hands the item view to the superclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

public final class CardHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView thumbImage;
    public RelativeLayout infoLayout;
    public CardView cardView;
    public CardHolder(View itemView) {
        super(itemView);
    }
}
