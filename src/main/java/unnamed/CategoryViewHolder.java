/*
 * Holds a category card's views in public fields. The constructor only stores the root view, so
 * whoever creates it must assign the fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public ImageView icon;
    public ImageView thumbnail;
    public RelativeLayout overlay;
    public RelativeLayout titleContainer;
    public CardView cardView;

    public CategoryViewHolder(View view) {
        super(view);
    }
}
