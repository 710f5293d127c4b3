package unnamed;

import android.content.DialogInterface;
import android.util.Log;

import java.io.File;
import java.io.FileFilter;

/**
 * Small follow-up actions, chosen by kind:
 * <ul>
 * <li>as the paywall's close callback (kinds 0, 3, 27, 28, 29: template tap, cloud backup,
 * editor save and trial flows): the flow just resumes where it was, so nothing more happens;</li>
 * <li>kind 1, as the filter of ZipHelper: every regular file of the sync folder goes into the
 * zip, hidden files (starting with '.') stay out;</li>
 * <li>kinds 2 and 20, as a one-button info dialog's listener: any button closes the dialog.</li>
 * </ul>
 */
public final class DialogAction implements PickerCallback, OnDialogButtonListener, FileFilter {
    public final int kind;

    public DialogAction(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClosed() {
        Log.i("DialogAction", "purchase screen closed, kind " + kind);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public boolean accept(File file) {
        return file != null && !file.getName().startsWith(".");
    }
}
