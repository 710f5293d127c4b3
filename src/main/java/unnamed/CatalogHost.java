package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A catalogue shown in a bottom sheet: the sheet's behaviour and content, its header (the sheet
 * peeks by the content height minus the header), the list inside, and the action a confirmed
 * choice triggers.
 */
public class CatalogHost {
    public BottomSheetBehavior sheetBehavior;
    public View sheetContent;
    public View headerView;
    public int peekHeightPx;
    public RecyclerView recyclerView;
    public ActionTarget actionTarget;

    /** Scrolls the catalogue list to the given position. */
    public void scrollTo(int position) {
        if (recyclerView != null && position >= 0) {
            recyclerView.smoothScrollToPosition(position);
        }
    }
}
