package unnamed;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

/**
 * Holder of one template card in a grid (layout view_aspect_ratio_cat_img): the preview image in
 * its container, a progress bar while it loads, the page-count badge and the PRO badge. The
 * sizeHelper makes the card one column wide and the ratioHelper gives the image the template's
 * aspect ratio.
 */
public final class ImageItemViewHolder extends RecyclerView.ViewHolder {

    public final RecyclerView.Adapter owner;
    /** The owning CategoryImageAdapter, or null when another adapter made this holder. */
    public final CategoryImageAdapter adapter;
    public final View container;
    public final ImageView image;
    public final ProgressBar progressBar;
    public final TextView pageCount;
    public final View freeBadge;
    public final SizeHelper sizeHelper;
    public final RatioHelper ratioHelper;

    public ImageItemViewHolder(RecyclerView.Adapter owner, View itemView) {
        super(itemView);
        this.owner = owner;
        this.adapter = owner instanceof CategoryImageAdapter ? (CategoryImageAdapter) owner : null;
        container = itemView.findViewById(R.id.layCardContainer);
        image = itemView.findViewById(R.id.imgCard);
        progressBar = itemView.findViewById(R.id.progressBar);
        pageCount = itemView.findViewById(R.id.txtPageCount);
        freeBadge = itemView.findViewById(R.id.proLabel);
        sizeHelper = new SizeHelper(itemView);
        ratioHelper = new RatioHelper(image);
    }

    /** Makes the card as wide as one of columnCount columns of the screen. */
    public static final class SizeHelper {
        private final View view;

        SizeHelper(View view) {
            this.view = view;
        }

        public void setup(Activity activity, int columnCount) {
            if (activity == null || columnCount <= 0) {
                return;
            }
            DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params != null) {
                int width = metrics.widthPixels / columnCount;
                if (params instanceof ViewGroup.MarginLayoutParams) {
                    width -= ((ViewGroup.MarginLayoutParams) params).leftMargin + ((ViewGroup.MarginLayoutParams) params).rightMargin;
                }
                params.width = Math.max(width, 0);
                view.setLayoutParams(params);
            }
        }
    }

    /** Sizes the image so that its height follows the template's width / height ratio. */
    public static final class RatioHelper {
        private final ImageView imageView;

        RatioHelper(ImageView imageView) {
            this.imageView = imageView;
        }

        public void setRatio(float ratio, float width, float height) {
            if (imageView == null || Float.isNaN(ratio) || Float.isInfinite(ratio) || ratio <= 0f) {
                return;
            }
            if (imageView.getLayoutParams() instanceof androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) {
                androidx.constraintlayout.widget.ConstraintLayout.LayoutParams params =
                        (androidx.constraintlayout.widget.ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                params.dimensionRatio = width + ":" + height;
                imageView.setLayoutParams(params);
            }
        }
    }
}
