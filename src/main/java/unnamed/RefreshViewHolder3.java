package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the refresh footer of BackgroundAdapter's background grid (mode 0): a tap loads the page again. */
public final class RefreshViewHolder3 extends RecyclerView.ViewHolder {
    public RefreshViewHolder3(View itemView) {
        super(itemView);
    }
}
