/*
 * Gives every item the same spacing on all four sides. A view whose adapter position is -1,
 * meaning it has no adapter position, gets zero offsets instead.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class GridSpacingItemDecoration extends BaseItemDecoration {
    public int spacing;

    @Override
    public final void getItemOffsets(Rect rect, View view, RecyclerView parent, RecyclerViewState state) {
        if (((ItemLayoutParams) view.getLayoutParams()).getViewAdapterPosition() == -1) {
            rect.set(0, 0, 0, 0);
        } else {
            int i = this.spacing;
            rect.set(i, i, i, i);
        }
    }
}
