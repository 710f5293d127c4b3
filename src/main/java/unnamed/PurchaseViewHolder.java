package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

/** One Pro feature card of the paywall's feature list (CardListAdapter kind 0): its icon and title. */
public final class PurchaseViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final ImageView imageView;

    public PurchaseViewHolder(View itemView) {
        super(itemView);
        titleView = itemView.findViewById(R.id.txtPurchaseItemTitle);
        imageView = itemView.findViewById(R.id.imgPurchaseItem);
    }
}
