package unnamed;

/**
 * Receives the outcome of Google sign-in for Drive backup: signed in (with the account and the
 * request that asked for it), Google Play services missing, or signed out.
 */
public interface AuthCallbacks {
    void onGoogleAuthSignIn(GoogleAccountInfo account, CopyRequestInfo request);

    void onGoogleServiceNotSupport(boolean needResolve);

    void onGoogleSignOut(boolean signedOut);
}
