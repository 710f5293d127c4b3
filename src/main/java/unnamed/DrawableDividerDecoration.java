/*
 * Reserves a gap after every list row but the last and paints the divider drawable into it.
 * getItemOffsets puts the gap on the bottom or right edge, sized by thickness(). onDraw bounds the
 * drawable from the child's bottom or right edge, so the painted divider lands in that reserved
 * space. A null divider turns both off.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a divider drawable between the rows of a list: below each row for a vertical list
 * (orientation 0), right of each item for a horizontal one (1). Rows are spaced by the
 * drawable's size; nothing is drawn after the last row.
 */
public class DrawableDividerDecoration extends RecyclerView.ItemDecoration {

    public static final int VERTICAL_LIST = 0;
    public static final int HORIZONTAL_LIST = 1;

    public final Drawable divider;
    public final int orientation;

    public DrawableDividerDecoration(Drawable divider, int orientation) {
        this.divider = divider;
        this.orientation = orientation;
    }

    /**
     * Size is measured along the list's direction. A drawable with no intrinsic size reports -1,
     * which becomes 1 pixel, so a non-null divider always gets at least one pixel.
     */
    private int thickness() {
        if (divider == null) return 0;
        int size = orientation == VERTICAL_LIST ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
        return Math.max(size, 1);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        // A view no longer bound to an adapter position gets no gap. With an empty or missing
        // adapter, count - 1 is -1, so every position also gets none.
        if (divider == null || position == RecyclerView.NO_POSITION || position >= count - 1) {
            outRect.set(0, 0, 0, 0);
        } else if (orientation == VERTICAL_LIST) {
            outRect.set(0, 0, 0, thickness());
        } else {
            outRect.set(0, 0, thickness(), 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (divider == null) return;
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            if (orientation == VERTICAL_LIST) {
                int top = child.getBottom();
                // The divider spans the list's inner width, between its left and right padding.
                divider.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + thickness());
            } else {
                int left = child.getRight();
                divider.setBounds(left, parent.getPaddingTop(), left + thickness(), parent.getHeight() - parent.getPaddingBottom());
            }
            divider.draw(canvas);
        }
    }
}
