package unnamed;

import android.content.DialogInterface;

/**
 * The Play services error dialog DriveManager shows (kind 1) was cancelled: Google services
 * stay unusable, which the screen hears through onGoogleServiceNotSupport.
 */
public final class GooglePlayErrorListener implements DialogInterface.OnCancelListener {
    public final DriveManager manager;
    public final int kind;

    public GooglePlayErrorListener(DriveManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        manager.onGoogleServiceNotSupport(true);
    }
}
