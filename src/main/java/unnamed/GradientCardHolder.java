package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A gradient tile of a gradient list: the gradient picture, the selection card with its check
 * mark, and the Pro label.
 */
public class GradientCardHolder extends RecyclerView.ViewHolder {
    public ImageView gradientView;
    public CardView selectCard;
    public ImageView selectRight;
    public ImageView proLabel;

    public GradientCardHolder(View itemView) {
        super(itemView);
    }
}
