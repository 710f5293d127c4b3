package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one category card (layout category_viewall_item): its name, thumbnail, the gradient
 * background layout and the thumbnail's progress bar. The adapter looks the views up and assigns
 * them.
 */
public final class CategoryItemViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public ImageView thumbnail;
    public RelativeLayout layout;
    public ProgressBar progressBar;

    public CategoryItemViewHolder(View view) {
        super(view);
    }
}
