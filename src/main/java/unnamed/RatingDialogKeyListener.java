package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/** Closes the rating prompt when the back key is released. kind names the screen that showed it. */
public final class RatingDialogKeyListener implements DialogInterface.OnKeyListener {
    public final RatingDialog dialog;
    public final int kind;

    public RatingDialogKeyListener(RatingDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            dialogInterface.dismiss();
            return true;
        }
        return false;
    }
}
