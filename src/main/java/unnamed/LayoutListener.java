package unnamed;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Global layout listener, chosen by kind:
 * 0 - the tag search screen: when the soft keyboard has closed (the visible part of the window
 *     is nearly the whole root view), the focused text field loses its focus, so its cursor
 *     does not stay blinking;
 * 3, 4 - the image panel's and the text panel's link sheets: once laid out, the sheet opens
 *     fully expanded (the link list and the field stay above the keyboard); the listener then
 *     removes itself.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final int kind;
    public final Object target;
    public final View view;

    public LayoutListener(int kind, Object target, View view) {
        this.kind = kind;
        this.target = target;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 0: {
                View root = view.getRootView();
                Rect visible = new Rect();
                view.getWindowVisibleDisplayFrame(visible);
                int hidden = root.getHeight() - visible.height();
                boolean keyboardShown = hidden > root.getHeight() * 0.15f;
                View focused = root.findFocus();
                if (!keyboardShown && focused instanceof EditText) focused.clearFocus();
                return;
            }
            case 3:
            case 4: {
                BottomSheetDialogFragment sheet = (BottomSheetDialogFragment) target;
                Dialog dialog = sheet.getDialog();
                if (dialog != null) {
                    View bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
                    if (bottomSheet != null) {
                        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
                        behavior.setSkipCollapsed(true);
                        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                    }
                }
                if (view.getViewTreeObserver().isAlive()) view.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                return;
            }
            default:
        }
    }
}
