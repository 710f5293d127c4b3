package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

/**
 * A page row of the full-screen preview: the page's picture in a rounded card kept at the page's
 * aspect ratio, with a progress spinner while the picture loads.
 */
public class FullPreviewViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final ImageView image;
    public final View progress;
    public final CardView cardView;
    public final AspectRatioLayoutHelper aspectHelper;

    public FullPreviewViewHolder(MultiViewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.image = itemView.findViewById(R.id.imgPreview);
        this.progress = itemView.findViewById(R.id.progressBar);
        this.cardView = itemView.findViewById(R.id.cardPreview);
        this.aspectHelper = new AspectRatioLayoutHelper(cardView);
    }
}
