package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One sticker card of BackgroundAdapter's sticker grid (mode 1): the picture, its loading
 * spinner, the card that sizes it, and the Pro icon. The adapter fills the view fields.
 */
public final class StickerHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ProgressBar progressBar;
    public CardView cardView;
    public ImageView icon;

    public StickerHolder(View itemView) {
        super(itemView);
    }
}
