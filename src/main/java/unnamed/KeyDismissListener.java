package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key of a dialog that cannot be cancelled otherwise (kind 1: the custom gradient picker,
 * 2: the editor's dialogs): the dialog closes when back is released.
 */
public final class KeyDismissListener implements DialogInterface.OnKeyListener {
    public final int kind;

    public KeyDismissListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialog.dismiss();
            return true;
        }
        return false;
    }
}
