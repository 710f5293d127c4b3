package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A link kind shown as text in the link options list (its TextView is set by the adapter).
 */
public final class AddLinkTextStickerViewHolder extends RecyclerView.ViewHolder {

    public TextView linkText;

    public AddLinkTextStickerViewHolder(View itemView) {
        super(itemView);
    }
}
