package unnamed;

import android.widget.CompoundButton;

/**
 * The "apply to all pages" switch of the canvas-resize dialog: the editor resizes every page of the
 * design (on) or only the current one (off). kind names the switch.
 */
public final class CheckedListener implements CompoundButton.OnCheckedChangeListener {

    public final CanvasResizeDialog dialog;
    public final int kind;

    public CheckedListener(CanvasResizeDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        if (dialog != null && dialog.editorFragment != null) {
            dialog.editorFragment.isApplyChangesOnAllPages = checked;
        }
    }
}
