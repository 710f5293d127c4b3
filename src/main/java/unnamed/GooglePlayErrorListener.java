package unnamed;

import android.content.DialogInterface;

/**
 * The Play services error dialog DriveSyncManager shows (kind 1) was cancelled: Google services
 * stay unusable, which the screen hears through onGoogleServiceNotSupport.
 */
public final class GooglePlayErrorListener implements DialogInterface.OnCancelListener {
    public final DriveSyncManager manager;
    public final int kind;

    public GooglePlayErrorListener(DriveSyncManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        manager.onGoogleServiceNotSupport(true);
    }
}
