package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A template tile of a template list: its sample picture.
 */
public class TemplateItemViewHolder extends RecyclerView.ViewHolder {
    public ImageView image;

    public TemplateItemViewHolder(View itemView) {
        super(itemView);
    }
}
