package unnamed;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

/**
 * Result of a Google sign-out of DriveManager: on success the account is forgotten. kind 1
 * is the user's sign-out (reported through onGoogleSignOut); kind 0 clears the sign-in quietly.
 */
public final class SignOutResultCallback implements ResultCallback<Status> {
    public final DriveManager manager;
    public final int kind;

    public SignOutResultCallback(DriveManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onResult(Status status) {
        boolean success = status != null && status.isSuccess();
        if (success) {
            manager.account = null;
            manager.accountInfo = null;
        }
        if (kind == 1) {
            manager.onGoogleSignOut(success);
        }
    }
}
