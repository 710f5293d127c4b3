package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * The close button of a small editor dialog: dismisses it. kind names the dialog that made it.
 */
public final class CloseDialogClick implements View.OnClickListener {

    public final Dialog dialog;
    public final int kind;

    public CloseDialogClick(Dialog dialog, int kind) {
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
