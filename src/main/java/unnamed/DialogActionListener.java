package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

/**
 * Answer to one of the editor's questions; kind picks which. Kind 16, "remove the watermark?"
 * before an export by a user without the ad-free purchase: yes opens the purchase screen (only a
 * purchase removes the watermark), no goes on to the export sheet (the export keeps the watermark).
 */
public class DialogActionListener implements DialogInterface.OnClickListener {
    public final EditorFragment editor;
    public final int kind;

    public DialogActionListener(EditorFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (editor == null || kind != 16 || !AppUtils.isContextAlive(editor.getActivity())) {
            return;
        }
        if (which == DialogInterface.BUTTON_POSITIVE) {
            Bundle bundle = new Bundle();
            bundle.putString("come_from", "remove_watermark");
            bundle.putString("screen_name", "editor_screen");
            PurchaseUtility.getInstance().openPurchaseScreen(editor.getActivity(), bundle, new PickerCallback() { });
        } else if (which == DialogInterface.BUTTON_NEGATIVE) {
            editor.showExportDialog();
        }
    }
}
