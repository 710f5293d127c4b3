package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The "make your own gradient" tile at the start of a gradient list, with its Pro label.
 */
public class CustomGradientHolder extends RecyclerView.ViewHolder {
    public ImageView proLabel;

    public CustomGradientHolder(View itemView) {
        super(itemView);
    }
}
