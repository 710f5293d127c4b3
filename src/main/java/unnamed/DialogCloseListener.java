package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of an editor notice dialog (what's new, multi-page Pro note): dismisses it.
 * kind names the dialog.
 */
public final class DialogCloseListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public DialogCloseListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
