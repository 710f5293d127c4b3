package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the loading footer of BackgroundAdapter's background grid (mode 0), spanning the full row. */
public final class LoadingViewHolder2 extends RecyclerView.ViewHolder {
    public LoadingViewHolder2(View itemView) {
        super(itemView);
    }
}
