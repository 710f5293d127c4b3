package unnamed;

import android.app.Dialog;
import android.view.View;

/**
 * A button of an editor dialog: kind 0 (the link feature note's button) closes it and goes on to
 * the save (showMultiPageDialog); kind 1 (Save of the export sheet) closes it and exports the
 * design in the chosen format.
 */
public final class LinkDialogClick implements View.OnClickListener {

    public final Object host;
    public final Dialog dialog;
    public final int kind;

    public LinkDialogClick(Object host, Dialog dialog, int kind) {
        this.host = host;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (kind == 0 && host instanceof EditorFragment) {
            ((EditorFragment) host).showMultiPageDialog();
        }
        if (kind == 1 && host instanceof BottomPanelFragment) {
            ((BottomPanelFragment) host).exportCurrentDesign();
        }
    }
}
