/*
 * Handles key events for dialogs of several DialogFragment types, with behaviour chosen by the
 * kind fixed at construction. Each kind casts host to the type it expects, so a mismatched pair
 * throws ClassCastException. Key code 4 is KeyEvent.KEYCODE_BACK and action 1 is ACTION_UP.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;
import androidx.fragment.app.DialogFragment;

public final class DialogKeyListener implements DialogInterface.OnKeyListener
{
    public final int kind;
    public final DialogFragment host;

    public DialogKeyListener(DialogFragment fragment, int dialogKind)
    {
        kind = dialogKind;
        host = fragment;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent)
    {
        boolean handled = false;
        // kind selects which dialog fragment type this listener serves
        switch (kind)
        {
            case 0:
            {
                CelebrationDialogFragment celebrationDialog = (CelebrationDialogFragment) host;
                // Unlike the other kinds, the action is not checked, so the back key-down event
                // already dismisses.
                if (keyCode == 4)
                {
                    CelebrationListener listener = celebrationDialog.listener;
                    if (listener != null)
                    {
                        celebrationDialog.getActivity();
                        listener.onBackPressed();
                    }
                    // Dismissal happens whether or not a listener is set.
                    celebrationDialog.dismiss();
                    handled = true;
                }
                return handled;
            }
            case 1:
            {
                BaseBottomSheetFragment bottomSheet = (BaseBottomSheetFragment) host;
                // Reacts only on release, and only when the sheet allows back dismissal.
                if (keyCode == 4 && keyEvent.getAction() == 1 && bottomSheet.canDismissOnBack())
                {
                    // The state-loss variant avoids an exception when the fragment's state is
                    // already saved.
                    bottomSheet.dismissAllowingStateLoss();
                    handled = true;
                }
                return handled;
            }
            default:
            {
                // DialogHostFragment and EditorSettingSheet (kind 4) both land here.
                DialogFragment dialogHost = host;
                if (keyCode == 4 && keyEvent.getAction() == 1)
                {
                    // Dismisses the underlying Dialog directly rather than the fragment.
                    dialogHost.getDialog().dismiss();
                    handled = true;
                }
                return handled;
            }
        }
    }
}
