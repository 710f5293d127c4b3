package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * The app's confirmation dialog: a title, a message and up to three buttons (OK, CANCEL and
 * NEUTRAL in its arguments; an empty text leaves that button out). The pressed button goes to
 * the listener the caller set (screens set it under listener, dialogListener, dialogButtonListener
 * or action), as which: -1 positive, -2 negative, -3 neutral. It is shown as a fragment, or its
 * dialog is built with createDialog (also named build, buildDialog, create and show) and shown by
 * the caller.
 */
public class ConfirmDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {
    public static final String TITLE = "TITLE";
    public static final String MSG = "MSG";
    public static final String OK = "OK";
    public static final String CANCEL = "CANCEL";
    public static final String NEUTRAL = "NEUTRAL";

    public Object listener;
    public Object dialogListener;
    public Object dialogButtonListener;
    public Object action;
    /** Whether a back press or a touch outside closes the dialog. */
    public boolean cancelable = true;

    public ConfirmDialogFragment() {
    }

    /** A dialog with the given texts; null texts count as empty. */
    public static ConfirmDialogFragment newInstance(String title, String message, String ok, String cancel, String neutral) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        fragment.setArguments(arguments(title, message, ok, cancel, neutral));
        return fragment;
    }

    public static ConfirmDialogFragment newInstance(String title, String message, String ok, String cancel) {
        return newInstance(title, message, ok, cancel, "");
    }

    public static ConfirmDialogFragment newInstance(String title, String message, String ok) {
        return newInstance(title, message, ok, "", "");
    }

    public static ConfirmDialogFragment create(String title, String message, String ok, String cancel) {
        return newInstance(title, message, ok, cancel, "");
    }

    public static ConfirmDialogFragment create(String title, String message, String ok) {
        return newInstance(title, message, ok, "", "");
    }

    /** A yes/no question. */
    public static ConfirmDialogFragment newConfirmInstance(String title, String message, String yes, String no) {
        return newInstance(title, message, yes, no, "");
    }

    /** A message with one button. */
    public static ConfirmDialogFragment newInfoInstance(String title, String message, String ok) {
        return newInstance(title, message, ok, "", "");
    }

    public static Bundle arguments(String title, String message, String ok, String cancel, String neutral) {
        Bundle bundle = new Bundle();
        bundle.putString(TITLE, title == null ? "" : title);
        bundle.putString(MSG, message == null ? "" : message);
        bundle.putString(OK, ok == null ? "" : ok);
        bundle.putString(CANCEL, cancel == null ? "" : cancel);
        bundle.putString(NEUTRAL, neutral == null ? "" : neutral);
        return bundle;
    }

    private static String text(Bundle bundle, String key) {
        String value = bundle.getString(key);
        return value == null ? "" : value;
    }

    /** Builds the dialog (not shown yet), or null when the fragment has no arguments. */
    public Dialog createDialog(Context context) {
        Bundle bundle = getArguments();
        if (bundle == null || context == null) {
            return null;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        String title = text(bundle, TITLE);
        if (!title.isEmpty()) {
            builder.setTitle(title);
        }
        builder.setMessage(text(bundle, MSG));
        builder.setCancelable(cancelable);
        String ok = text(bundle, OK);
        if (!ok.isEmpty()) {
            builder.setPositiveButton(ok, this);
        }
        String cancel = text(bundle, CANCEL);
        if (!cancel.isEmpty()) {
            builder.setNegativeButton(cancel, this);
        }
        String neutral = text(bundle, NEUTRAL);
        if (!neutral.isEmpty()) {
            builder.setNeutralButton(neutral, this);
        }
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(cancelable);
        return dialog;
    }

    public Dialog build(Context context) {
        return createDialog(context);
    }

    public Dialog buildDialog(Context context) {
        return createDialog(context);
    }

    public Dialog create(Context context) {
        return createDialog(context);
    }

    /** Builds the dialog for the caller to show (the caller calls show on it). */
    public Dialog show(Context context) {
        return createDialog(context);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        setCancelable(cancelable);
        Dialog dialog = createDialog(requireActivity());
        return dialog != null ? dialog : super.onCreateDialog(savedInstanceState);
    }

    /** Hands the pressed button to each listener the caller set. */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        deliver(listener, dialog, which);
        deliver(dialogListener, dialog, which);
        deliver(dialogButtonListener, dialog, which);
        deliver(action, dialog, which);
    }

    private static void deliver(Object target, DialogInterface dialog, int which) {
        if (target instanceof OnDialogButtonListener) {
            ((OnDialogButtonListener) target).onClick(dialog, which);
        } else if (target instanceof DialogInterface.OnClickListener) {
            ((DialogInterface.OnClickListener) target).onClick(dialog, which);
        } else if (target instanceof DialogClickListener) {
            ((DialogClickListener) target).onClick(dialog, which);
        }
    }
}
