package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * One icon of the icon picker grid: its card, the icon and the Pro tag (set by the adapter).
 */
public final class IconViewHolder extends RecyclerView.ViewHolder {

    public CardView iconCard;
    public CardView containerCard;
    public ImageView iconImage;
    public RelativeLayout proTagLayout;

    public IconViewHolder(View itemView) {
        super(itemView);
    }
}
