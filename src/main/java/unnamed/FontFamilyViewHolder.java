package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A font family row: its name, thumbnail and Pro label.
 */
public class FontFamilyViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public ImageView thumbnail;
    public View proLabel;

    public FontFamilyViewHolder(View itemView) {
        super(itemView);
    }
}
