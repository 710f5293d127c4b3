package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

/**
 * Back key on the background remover's feedback sheet: the sheet closes (it cannot be cancelled
 * otherwise). kind names the sheet; 0 is the feedback sheet.
 */
public final class FeedbackKeyListener implements DialogInterface.OnKeyListener {
    public final BgRemoverManager manager;
    public final int kind;

    public FeedbackKeyListener(BgRemoverManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        if (kind == 0 && manager.feedbackSheet != null && manager.feedbackSheet.isShowing()) {
            manager.feedbackSheet.dismiss();
        } else if (dialog != null) {
            dialog.dismiss();
        }
        return true;
    }
}
