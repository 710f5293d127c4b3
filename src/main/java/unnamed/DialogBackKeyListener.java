/*
 * Lets the back key close a RatingDialog: for key code 4, KEYCODE_BACK, onKey cancels the dialog,
 * sets one boolean field of the owning activity to false and consumes the event, while other keys
 * return false and pass on. kind picks the activity class and field: 0 and 1 cast to
 * BgRemoveShareImgActivity, any other value to NEWBusinessCardMainActivity.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.ui.activity.BgRemoveShareImgActivity;
import com.ui.activity.NEWBusinessCardMainActivity;

public final class DialogBackKeyListener implements DialogInterface.OnKeyListener {
    public final BaseActivity activity;
    public final RatingDialog dialog;
    public final int kind;

    public DialogBackKeyListener(BaseActivity baseActivity, RatingDialog ratingDialog, int i) {
        this.kind = i;
        this.activity = baseActivity;
        this.dialog = ratingDialog;
    }

    @Override
    public final boolean onKey(DialogInterface dialogInterface, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                // The key action is not checked, so one back press runs this for both key down and
                // key up.
                if (i != 4) {
                    return false;
                }
                this.dialog.cancel();
                ((BgRemoveShareImgActivity) this.activity).I = false;
                return true;
            case 1:
                if (i != 4) {
                    return false;
                }
                this.dialog.cancel();
                ((BgRemoveShareImgActivity) this.activity).H = false;
                return true;
            default:
                if (i != 4) {
                    return false;
                }
                this.dialog.cancel();
                ((NEWBusinessCardMainActivity) this.activity).T = false;
                return true;
        }
    }
}
