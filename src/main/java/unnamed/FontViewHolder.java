package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A font row: the font's name written in the font itself, in a tappable container.
 */
public class FontViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout container;
    public TextView text;
    /** The name label, coloured when the font is applied (the same view as text). */
    public TextView label;

    public FontViewHolder(View itemView) {
        super(itemView);
    }
}
