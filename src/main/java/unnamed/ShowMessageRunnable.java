package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/**
 * Shows a message of a paywall sheet as a snackbar on the sheet's window, above the anchor view
 * (the purchase button), once the window can take it. Nothing is shown when the activity is gone.
 */
public final class ShowMessageRunnable implements Runnable {
    public final View rootView;
    public final Activity activity;
    public final String message;
    public final View anchorView;

    public ShowMessageRunnable(View rootView, Activity activity, String message, View anchorView) {
        this.rootView = rootView;
        this.activity = activity;
        this.message = message;
        this.anchorView = anchorView;
    }

    @Override
    public void run() {
        if (activity == null || activity.isFinishing() || activity.isDestroyed() || message == null || message.isEmpty()) {
            return;
        }
        try {
            Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_LONG);
            if (anchorView != null && anchorView.isAttachedToWindow()) {
                snackbar.setAnchorView(anchorView);
            }
            snackbar.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
