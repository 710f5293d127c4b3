package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the refresh footer of BackgroundAdapter's template grid (other modes). */
public final class RefreshV2Holder extends RecyclerView.ViewHolder {
    public RefreshV2Holder(View itemView) {
        super(itemView);
    }
}
