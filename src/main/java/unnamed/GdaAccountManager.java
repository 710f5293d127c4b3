package unnamed;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignIn;

/** The Google account used for Drive backup: whether one is signed in. */
public final class GdaAccountManager {
    private static GdaAccountManager instance;

    private GdaAccountManager() {
    }

    public static synchronized GdaAccountManager getInstance() {
        if (instance == null) {
            instance = new GdaAccountManager();
        }
        return instance;
    }

    public boolean isLoggedIn(Context context) {
        return context != null && GoogleSignIn.getLastSignedInAccount(context) != null;
    }
}
