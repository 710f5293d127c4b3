package unnamed;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Outcome of DriveManager's Google sign-in screen: kind 27 is success (the account is kept
 * and reported through onGoogleAuthSignIn), kind 22 failure (reported through
 * onErrorWithException with the readable status message).
 */
public final class CodedWriter implements OnSuccessListener<GoogleSignInAccount>, OnFailureListener {
    public final DriveManager manager;
    public final int kind;

    public CodedWriter(DriveManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void onSuccess(GoogleSignInAccount account) {
        if (account == null) {
            onFailure(new IllegalStateException("Google sign-in returned no account."));
            return;
        }
        manager.account = account;
        GoogleAccountInfo info = manager.buildAccountInfo(account);
        manager.onGoogleAuthSignIn(info, manager.listener);
    }

    @Override
    public void onFailure(Exception e) {
        String message = "REQUEST_FOR_GOOGLE_SIGN_IN_ACCOUNT : " + DriveManager.getErrorMessage(e);
        manager.onErrorWithException(e, manager.listener, manager.operation, message, false);
    }
}
