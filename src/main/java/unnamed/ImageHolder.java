package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of the background search grid, with the page it belongs to (the loading row posts the
 * next page through DispatchRunnable4 kind 19).
 */
public class ImageHolder extends RecyclerView.ViewHolder {
    public final ImageListFragment fragment;

    public ImageHolder(View itemView, ImageListFragment fragment) {
        super(itemView);
        this.fragment = fragment;
    }
}
