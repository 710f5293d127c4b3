package unnamed;

import android.view.View;

/**
 * Edges of a list and its rows along the scroll direction, used to tell which rows are fully
 * or partly visible: the list's start and end after padding, and each row's start and end with
 * its decorations and margins.
 */
public interface LayoutAccessor {
    View getChildViewAt(int position);

    int getPaddingLeftValue();

    int getVisibleRightEdge();

    int getDecoratedLeftOffset(View view);

    int getDecoratedRightOffset(View view);
}
