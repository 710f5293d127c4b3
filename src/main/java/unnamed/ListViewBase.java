package unnamed;

import android.content.Context;
import android.widget.ListView;

/**
 * The list inside drop-down popups and menus. It can hide its selection highlight while the user
 * types or scrolls, and keeps the pending hover-resolution task in selector until it has run.
 */
public class ListViewBase extends ListView {
    /** Pending task that resolves the hover state; cleared once it has run. */
    public Runnable selector;
    /** True while the selection highlight is hidden. */
    public boolean listSelectionHidden;

    public ListViewBase(Context context) {
        super(context);
    }

    public void setListSelectionHidden(boolean hidden) {
        this.listSelectionHidden = hidden;
    }

    @Override
    public void drawableStateChanged() {
        // While a hover resolution is pending the old state is kept, so the selector does not
        // flicker between two items.
        if (selector != null) {
            return;
        }
        super.drawableStateChanged();
    }
}
