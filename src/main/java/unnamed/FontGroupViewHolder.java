package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A font family header of the grouped font list: its name, the arrow (turned when open) and the
 * list of its fonts shown while it is open.
 */
public class FontGroupViewHolder extends RecyclerView.ViewHolder {
    public TextView name;
    public View arrow;
    public RecyclerView children;

    public FontGroupViewHolder(View itemView) {
        super(itemView);
    }
}
