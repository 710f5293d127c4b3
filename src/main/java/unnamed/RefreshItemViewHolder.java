package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

/**
 * Holder of the "tap to load again" row (an entry with json id -11) after a page failed to load.
 */
public final class RefreshItemViewHolder extends RecyclerView.ViewHolder {

    public final ImageView refreshButton;

    public RefreshItemViewHolder(View itemView) {
        super(itemView);
        refreshButton = itemView.findViewById(R.id.btnLoadMore);
    }
}
