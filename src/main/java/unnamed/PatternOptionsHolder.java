package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The fixed options at the start of a gradient list: "none" (with its selection border) and the
 * plus card that opens the gradient maker, with the Pro label.
 */
public class PatternOptionsHolder extends RecyclerView.ViewHolder {
    public ImageView blendNone;
    public CardView cardPlus;
    public RelativeLayout transparentBorder;
    public ImageView proLabel;

    public PatternOptionsHolder(View itemView) {
        super(itemView);
    }
}
