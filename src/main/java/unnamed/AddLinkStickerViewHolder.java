package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A link kind shown as an image sticker in the link options list (its views are set by the
 * adapter).
 */
public final class AddLinkStickerViewHolder extends RecyclerView.ViewHolder {

    public ImageView stickerImage;
    public RelativeLayout mainLayout;

    public AddLinkStickerViewHolder(View itemView) {
        super(itemView);
    }
}
