package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel or close button of a custom-view dialog (kind 0: a confirmation dialog, 1: the sync
 * template prompt, 3: the language picker): dismisses the dialog without acting.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public ActionClickListener(Dialog dialog, int kind) {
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
