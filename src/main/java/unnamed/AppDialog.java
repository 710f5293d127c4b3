package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * A question dialog with a title, a message and up to two buttons, kept across rotation as a
 * DialogFragment. The listener hears which button was pressed (DialogInterface.BUTTON_POSITIVE
 * or BUTTON_NEGATIVE).
 */
public class AppDialog extends DialogFragment {
    public static final String TAG = "AppDialog";

    public DialogClickListener listener;

    /** A dialog with the texts; a null or empty button text leaves that button out. */
    public static AppDialog newInstance(String title, String message, String positive, String negative) {
        AppDialog dialog = new AppDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("message", message);
        args.putString("positive", positive);
        args.putString("negative", negative);
        dialog.setArguments(args);
        return dialog;
    }

    /** Shows the dialog over the activity, if it is still alive. */
    public static void show(AppDialog dialog, Activity activity) {
        if (dialog == null || !(activity instanceof FragmentActivity) || !AppUtils.isContextAlive(activity)) {
            return;
        }
        FragmentActivity host = (FragmentActivity) activity;
        if (host.getSupportFragmentManager().isStateSaved()) {
            return;
        }
        dialog.show(host.getSupportFragmentManager(), TAG);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext());
        String title = args.getString("title");
        if (title != null && !title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setMessage(args.getString("message"));
        String positive = args.getString("positive");
        if (positive != null && !positive.isEmpty()) {
            builder.setPositiveButton(positive, (d, which) -> {
                if (listener != null) {
                    listener.onClick(d, which);
                }
            });
        }
        String negative = args.getString("negative");
        if (negative != null && !negative.isEmpty()) {
            builder.setNegativeButton(negative, (d, which) -> {
                if (listener != null) {
                    listener.onClick(d, which);
                }
            });
        }
        return builder.create();
    }
}
