/*
 * Holds one RecyclerView row; the constructor only passes the item view up, so the three public
 * view fields stay null until other code assigns them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ImageViewHolder extends RecyclerView.ViewHolder {
    public ImageView imageView;
    public LinearLayout linearLayout;
    public RelativeLayout relativeLayout;

    public ImageViewHolder(View view) {
        super(view);
    }
}
