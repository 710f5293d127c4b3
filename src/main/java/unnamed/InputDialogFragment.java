package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog asking for a text (or a number when numeric), prefilled with the given text; OK hands
 * it to the crop sheet that opened the dialog when that sheet listens for results.
 */
public class InputDialogFragment extends DialogFragment {
    private static final String ARG_TEXT = "text";
    private static final String ARG_NUMERIC = "numeric";
    /** The sheet that asked; gets the text through ResultCallback.onResult. */
    public Object cropSheet;

    public static InputDialogFragment newInstance(String text, boolean numeric) {
        InputDialogFragment fragment = new InputDialogFragment();
        Bundle args = new Bundle();
        args.putString(ARG_TEXT, text);
        args.putBoolean(ARG_NUMERIC, numeric);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final EditText input = new EditText(requireContext());
        Bundle args = getArguments();
        if (args != null) {
            input.setText(args.getString(ARG_TEXT, ""));
            if (args.getBoolean(ARG_NUMERIC)) {
                input.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            }
        }
        return new AlertDialog.Builder(requireContext())
                .setView(input)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    if (cropSheet instanceof ResultCallback) {
                        ((ResultCallback) cropSheet).onResult(input.getText().toString());
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
