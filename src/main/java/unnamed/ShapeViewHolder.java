package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

/**
 * Shape cell of the shape list: the cell container, the shape image over its placeholder, the
 * pro label, the selection overlay and the loading progress, and the adapter it belongs to.
 */
public final class ShapeViewHolder extends RecyclerView.ViewHolder {

    public final ShapeListAdapter adapter;
    public final View container;
    public final ImageView image;
    public final ImageView placeholderImage;
    public final View proLabel;
    public final View overlayView;
    public final View progressLayout;

    public ShapeViewHolder(ShapeListAdapter adapter, @NonNull View itemView) {
        super(itemView);
        this.adapter = adapter;
        container = itemView.findViewById(R.id.layShapeContainer);
        image = itemView.findViewById(R.id.imgShape);
        placeholderImage = itemView.findViewById(R.id.imgShapePlaceholder);
        proLabel = itemView.findViewById(R.id.imgShapePro);
        overlayView = itemView.findViewById(R.id.viewShapeOverlay);
        progressLayout = itemView.findViewById(R.id.layShapeProgress);
    }
}
