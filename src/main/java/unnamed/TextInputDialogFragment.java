package unnamed;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The text editor of the editor screen: a field with the text to edit ("" for a new text). On OK
 * the text goes to the current page: it replaces the text of the selected text sticker when one is
 * being edited, or is added as a new text.
 */
public class TextInputDialogFragment extends DialogFragment {

    private static final String ARG_TEXT = "text";
    private static final String ARG_EDIT = "is_edit";

    /** The editor screen that opened the dialog. */
    public EditorFragment listener;

    public static TextInputDialogFragment newInstance(String text, boolean edit) {
        TextInputDialogFragment fragment = new TextInputDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putBoolean(ARG_EDIT, edit);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(requireContext());
        Bundle args = getArguments();
        final boolean edit = args != null && args.getBoolean(ARG_EDIT);
        if (args != null) {
            input.setText(args.getString(ARG_TEXT, ""));
        }
        return new AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> deliver(input.getText().toString(), edit))
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }

    private void deliver(String text, boolean edit) {
        if (listener == null || text == null || text.trim().isEmpty() || !listener.hasEditorFragment()) {
            return;
        }
        StickerEditorFragment page = (StickerEditorFragment) listener.getEditorFragment();
        Sticker current = page.stickerView2 == null ? null : page.stickerView2.getCurrentSticker();
        if (edit && current instanceof TextSticker) {
            page.updateHistory(11, current);
            ((TextSticker) current).setText(text);
            page.stickerView2.invalidate();
        } else {
            page.addText(text);
        }
    }
}
