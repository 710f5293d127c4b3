package unnamed;

import android.app.Activity;
import android.app.Dialog;

/**
 * The "this design uses Pro features" dialog of the editor's export: the activity it is shown on
 * and the dialog while it is open.
 */
public class ProFeatureDialog {

    public final EditorFragment editor;
    public Object activity;
    public Dialog dialog;

    public ProFeatureDialog(EditorFragment editor, Activity activity) {
        this.editor = editor;
        this.activity = activity;
    }

    /** Closes the dialog if it is open. */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
