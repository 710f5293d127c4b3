package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

/**
 * Holder of the "tap to load again" row (an entry with json id -11) after a page failed to load, in the catalogue grid of one category.
 */
public final class RefreshViewHolder2 extends RecyclerView.ViewHolder {

    public final ImageView refreshButton;

    public RefreshViewHolder2(View itemView) {
        super(itemView);
        refreshButton = itemView.findViewById(R.id.btnLoadMore);
    }
}
