package unnamed;

import android.content.DialogInterface;

/**
 * Answer to the editor's "stop editing?" question: yes closes the editor screen, no only closes
 * the question.
 */
public class ExitConfirmListener implements DialogInterface.OnClickListener {
    public final BottomPanelFragment editor;

    public ExitConfirmListener(BottomPanelFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (which == DialogInterface.BUTTON_POSITIVE && editor != null
                && ActivityUtils.isContextAlive(editor.getActivity())) {
            editor.getActivity().finish();
        }
    }
}
