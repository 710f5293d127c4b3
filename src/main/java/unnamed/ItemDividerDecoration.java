package unnamed;

import android.graphics.drawable.Drawable;

/** Divider between the rows of the text panel's link type list (see DrawableDividerDecoration). */
public class ItemDividerDecoration extends DrawableDividerDecoration {

    public ItemDividerDecoration(Drawable divider, int orientation) {
        super(divider, orientation);
    }
}
