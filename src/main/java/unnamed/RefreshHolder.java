package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Row holder of the refresh footer of BackgroundAdapter's sticker grid (mode 1). */
public final class RefreshHolder extends RecyclerView.ViewHolder {
    public RefreshHolder(View itemView) {
        super(itemView);
    }
}
