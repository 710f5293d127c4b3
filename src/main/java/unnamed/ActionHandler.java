package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.fragment.app.Fragment;

/**
 * Button handler of a screen's "grant permission in settings" dialog (target is the screen: a
 * fragment or an activity): the positive button opens the app's settings page, the negative one
 * closes the dialog. Also shows or hides the screen's scroll-to-top button for its list, and
 * closes the screen's celebration sheet (the paywall after a purchase) when it is done.
 */
public class ActionHandler implements OnDialogButtonListener, SelectionCallback, CelebrationListener {
    public final Object target;
    public final int kind;

    public ActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    private Activity activity() {
        if (target instanceof Activity) {
            return (Activity) target;
        }
        if (target instanceof Fragment) {
            return ((Fragment) target).getActivity();
        }
        return null;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (dialog != null) {
                dialog.cancel();
            }
            AppSettingsOpener.open(activity());
        } else if (which == DialogInterface.BUTTON_NEGATIVE && dialog != null) {
            dialog.cancel();
        }
    }

    @Override
    public void onToggled(boolean visible) {
        if (target instanceof ScrollToTopHost) {
            ((ScrollToTopHost) target).showScrollToTop(visible);
        }
    }

    @Override
    public void onSelected(int position) {
    }

    /** The celebration sheet finished: the screen behind it closes. */
    @Override
    public void finishActivity() {
        Activity activity = activity();
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
