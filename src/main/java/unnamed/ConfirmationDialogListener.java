/*
 * Handles a dialog button press for an EditorFragment, with the behavior chosen by the type passed
 * to the constructor. Type 0 reacts only to the positive button (-1,
 * DialogInterface.BUTTON_POSITIVE) by finishing the hosting editor activity and starting it again
 * with its own intent. Any other type cancels the dialog on the negative button (-2), and on the
 * positive button cancels it and then opens this app's details page in system settings through the
 * fragment. Other button values do nothing.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.FragmentActivity;

import com.ui.activity.EditorActivity;
import com.ui.activity.LandScapEditorActivity;

public final class ConfirmationDialogListener implements OnDialogButtonListener {

    /**
     * Selects the branch in onButtonClick: 0 for the restart dialog, any other value for the
     * settings dialog.
     */
    public final int type;

    public final EditorFragment fragment;

    public ConfirmationDialogListener(EditorFragment editorFragment, int i) {
        this.type = i;
        this.fragment = editorFragment;
    }

    @Override
    public final void onButtonClick(DialogInterface dialogInterface, int i) {
        EditorFragment editorFragment = this.fragment;
        switch (this.type) {
            case 0:
                // Only the positive button acts here; any other button for type 0 just breaks out.
                if (i == -1) {
                    FragmentActivity activity = editorFragment.getActivity();
                    if (AppUtils.isContextAlive(activity)) {
                        // restart whichever editor activity hosts the fragment
                        try {
                            // If the host is not an EditorActivity, this cast throws before finish
                            // is called; the exception is only printed and the next block tries
                            // LandScapEditorActivity instead.
                            EditorActivity editorActivity = (EditorActivity) activity;
                            editorActivity.finish();
                            // startActivity is still allowed on an activity that is finishing, so
                            // the same intent launches a fresh instance.
                            editorActivity.startActivity(editorActivity.getIntent());
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        try {
                            LandScapEditorActivity landScapEditorActivity = (LandScapEditorActivity) activity;
                            landScapEditorActivity.finish();
                            landScapEditorActivity.startActivity(landScapEditorActivity.getIntent());
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                    }
                    break;
                }
                break;
            default:
                // -2 is the negative button; it only cancels the dialog and returns.
                if (i != -2) {
                    if (i == -1) {
                        // The dialog may be passed as null, so it is cancelled only when present.
                        if (dialogInterface != null) {
                            dialogInterface.cancel();
                        }
                        // open this app's page in the system settings
                        try {
                            // Uses the fragment's activity field, not getActivity(), both for the
                            // liveness check and for the package name.
                            if (AppUtils.isContextAlive(editorFragment.activity)) {
                                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                                intent.setData(Uri.fromParts("package", editorFragment.activity.getPackageName(), null));
                                // Started from the fragment, so the result comes back to the
                                // fragment's onActivityResult with request code 123.
                                editorFragment.startActivityForResult(intent, 123);
                            }
                        } catch (Throwable th) {
                            th.printStackTrace();
                        }
                        break;
                    }
                } else if (dialogInterface != null) {
                    dialogInterface.cancel();
                    return;
                }
                break;
        }
    }
}
