/*
 * Holds one row view for a RecyclerView list plus four public view fields; the constructor only
 * passes the row to the superclass, so those fields start null.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageItemViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView thumbnail;

    public ProgressBar loadingIndicator;
    public CardView cardView;

    public ImageItemViewHolder2(final View itemView) {
        super(itemView);

    }


    public ImageView overlayImage;

}
