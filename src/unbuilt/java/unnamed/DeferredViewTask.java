/*
 * A Runnable that changes a DropDownPopupBase's list or popup when run. Kind 0 hides the list
 * selection and requests a new layout, and any other kind may show the popup again.
 */
package unnamed;

import android.view.View;

public final class DeferredViewTask implements Runnable {
    public final int kind;
    public final DropDownPopupBase owner;

    public DeferredViewTask(DropDownPopupBase dropDownPopupBase, int i) {
        this.kind = i;
        this.owner = dropDownPopupBase;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                DropDownPopupBase dropDownPopupBase = this.owner;
                ListViewBase listViewBase = dropDownPopupBase.listView;
                if (listViewBase != null) {
                    listViewBase.setListSelectionHidden(true);
                    listViewBase.requestLayout();
                    return;
                }
                return;
            default:
                DropDownPopupBase dropDownPopupBase2 = this.owner;
                View listViewBase2 = dropDownPopupBase2.listView;
                // The popup is shown again only if the list is attached and has more items than
                // visible children, and its child count is within maxVisibleItems. Mode 2 is
                // PopupWindow.INPUT_METHOD_NOT_NEEDED, set before show().
                if (listViewBase2 == null || !listViewBase2.isAttachedToWindow() || dropDownPopupBase2.listView.getCount() <= dropDownPopupBase2.listView.getChildCount() || dropDownPopupBase2.listView.getChildCount() > dropDownPopupBase2.maxVisibleItems) {
                    return;
                }
                dropDownPopupBase2.popupWindow.setInputMethodMode(2);
                dropDownPopupBase2.show();
                return;
        }
    }
}
