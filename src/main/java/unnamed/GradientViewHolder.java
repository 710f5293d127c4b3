package unnamed;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

/** Row of GradientAdapter: the view the gradient swatch is drawn into. */
public final class GradientViewHolder extends RecyclerView.ViewHolder {

    public ImageFilterView gradientView;

    public GradientViewHolder(@NonNull View itemView) {
        super(itemView);
    }
}
