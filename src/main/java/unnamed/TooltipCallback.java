package unnamed;

import android.widget.PopupWindow;

/**
 * Told when the editor's tooltip closes: the hint it gave is not shown again this time.
 */
public final class TooltipCallback implements PopupWindow.OnDismissListener {

    public final EditorFragment editor;

    public TooltipCallback(EditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onDismiss() {
        if (editor != null) {
            editor.hideHint();
        }
    }
}
