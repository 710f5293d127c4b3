package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** Last row of a paged list when loading the next page failed: tapping it tries again. */
public final class RefreshViewHolder extends RecyclerView.ViewHolder {

    public RefreshViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
