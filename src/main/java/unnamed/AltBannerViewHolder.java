/*
 * Looks up a single-picture banner row's views once, when the holder is made, and keeps them with
 * the owning MultiViewAdapter, so binding the row needs no further lookups.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

/**
 * A one-picture banner of the background remover's info screen: heading, description, the
 * picture and its loading spinner.
 */
public class AltBannerViewHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter adapter;
    public final TextView headingText;
    public final TextView descriptionText;
    public final ImageView imageOne;
    public final View progressOne;

    /**
     * An id missing from the item layout leaves its field null.
     */
    public AltBannerViewHolder(MultiViewAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.headingText = itemView.findViewById(R.id.tvHeading);
        this.descriptionText = itemView.findViewById(R.id.tvDescription);
        this.imageOne = itemView.findViewById(R.id.imageOne);
        this.progressOne = itemView.findViewById(R.id.progressBarOne);
    }
}
