package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

/**
 * Holder of one image card that keeps its item's aspect ratio. Made by CategoryImageAdapter for
 * a catalogue image (layout view_aspect_ratio_cat_img: image in its container, page count, PRO
 * badge, sized like ImageItemViewHolder), or by the font picker's family list for a font sample,
 * whose adapter sets the view fields after inflating.
 */
public final class AspectImageViewHolder extends RecyclerView.ViewHolder {

    // ---- catalogue image
    public final CategoryImageAdapter adapter;
    public View container;
    public ImageView image;
    public ProgressBar loadingBar;
    public TextView pageCount;
    public View freeBadge;
    public ImageItemViewHolder.SizeHelper sizeHelper;
    public ImageItemViewHolder.RatioHelper ratioHelper;

    // ---- font sample (set by the font family adapter)
    public ImageView sampleImage;
    public View freeLabel;
    public View proLabel;
    public ProgressBar progressBar;
    public TextView fontNameText;

    public AspectImageViewHolder(CategoryImageAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = itemView.findViewById(R.id.layCardContainer);
        image = itemView.findViewById(R.id.imgCard);
        loadingBar = itemView.findViewById(R.id.progressBar);
        pageCount = itemView.findViewById(R.id.txtPageCount);
        freeBadge = itemView.findViewById(R.id.proLabel);
        sizeHelper = new ImageItemViewHolder.SizeHelper(itemView);
        ratioHelper = new ImageItemViewHolder.RatioHelper(image);
    }

    public AspectImageViewHolder(View itemView) {
        super(itemView);
        this.adapter = null;
    }
}
