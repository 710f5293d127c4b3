/*
 * Holds the views of one sticker thumbnail for StickerAdapter: the thumbnail, a progress bar, a
 * pro badge and a tag card. They are looked up once in the constructor, so binding a row does not
 * search the view tree again.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

public final class StickerThumbHolder extends RecyclerView.ViewHolder {

    public final ImageView stickerThumb;
    public final ProgressBar progressBar;
    public final ImageView proLabel;
    public final StickerAdapter adapter;
    public final CardView tagCard;

    public StickerThumbHolder(StickerAdapter adapter, View v) {
        super(v);
        this.adapter = adapter;
        progressBar = v.findViewById(R.id.progressBar);
        stickerThumb = v.findViewById(R.id.stickerThumb);
        proLabel = v.findViewById(R.id.proLabel);
        tagCard = v.findViewById(R.id.tagItem);
    }
}
