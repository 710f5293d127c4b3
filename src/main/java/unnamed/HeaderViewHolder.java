package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

/**
 * Holder of the header row (json id -1) of a category grid that offers the background remover.
 */
public final class HeaderViewHolder extends RecyclerView.ViewHolder {

    public final CardView tryNowCard;

    public HeaderViewHolder(View itemView) {
        super(itemView);
        tryNowCard = itemView.findViewById(R.id.layTryNow);
    }
}
