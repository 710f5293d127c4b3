package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A popular-tag chip of a search screen.
 */
public class PopularTagViewHolder extends RecyclerView.ViewHolder {
    public TextView tagName;

    public PopularTagViewHolder(View itemView) {
        super(itemView);
    }
}
