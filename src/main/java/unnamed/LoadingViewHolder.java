package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

/**
 * Holder of the "loading more" row (a null entry) at the end of a paged list.
 */
public final class LoadingViewHolder extends RecyclerView.ViewHolder {

    public final ProgressBar progressBar;

    public LoadingViewHolder(View itemView) {
        super(itemView);
        progressBar = itemView.findViewById(R.id.loadMore);
    }
}
