/*
 * Row holder for stickers that finds its progress bar, thumbnail, pro label and tag card once in
 * the constructor, so binding code can reuse those references instead of searching the view tree
 * again. It also keeps a reference to the owning ImageAdapter2.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

public final class StickerViewHolder extends RecyclerView.ViewHolder {

    public final ProgressBar progressBar;
    public final ImageView thumbnail;
    public final ImageView proLabel;
    public final CardView tagCard;
    public final ImageAdapter2 adapter;

    public StickerViewHolder(final ImageAdapter2 adapter, final View view) {
        super(view);
        this.adapter = adapter;
        this.progressBar = view.findViewById(R.id.progressBar);
        this.thumbnail = view.findViewById(R.id.stickerThumb);
        this.proLabel = view.findViewById(R.id.proLabel);
        this.tagCard = view.findViewById(R.id.tagItem);
    }
}
