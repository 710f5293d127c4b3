package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

/**
 * Back key of a sheet or dialog fragment (kind: 0 page add, 1 canvas resize sheet, 2 canvas
 * resize dialog, 5 and 6 link panels): releasing back closes the fragment.
 */
public final class KeyListener2 implements DialogInterface.OnKeyListener {
    public final Object host;
    public final int kind;

    public KeyListener2(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        if (host instanceof DialogFragment && ((DialogFragment) host).isAdded()) {
            ((DialogFragment) host).dismissAllowingStateLoss();
        } else {
            dialog.dismiss();
        }
        return true;
    }
}
