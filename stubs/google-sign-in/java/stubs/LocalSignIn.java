package stubs;

import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.GoogleAuthUtil;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes;
import com.google.android.gms.auth.api.signin.internal.zbn;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleSignatureVerifier;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.PendingResults;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;

/**
 * Plain stand-in for Google Sign-In and the Play services app, which this machine lacks. It signs
 * in one local account ({@link #EMAIL}): {@link #pick} is what the sign-in screen (started with
 * GoogleSignInClient.getSignInIntent()) answers when the user picks that account — it stores the
 * account in the library's sign-in store (internal.zbn, where the real sign-in screen stores it
 * and GoogleSignIn.getLastSignedInAccount reads it) and returns the result
 * intent that the real GoogleSignIn.getSignedInAccountFromIntent reads; {@link #cancel} is its
 * answer when the user backs out. {@link #install} puts the Play services app on the host
 * (Robolectric's package manager), and the shadows below stand in for the parts of it that the
 * host cannot play: its Google signature, the access tokens it hands out (GoogleAuthUtil, which
 * the Drive credential asks) and its answer to a sign-out. Registered in src/test/resources/robolectric.properties.
 */
public final class LocalSignIn {

    public static final String EMAIL = "designer@localhost";
    private static final List<String> PACKAGES = List.of(GoogleApiAvailability.GOOGLE_PLAY_SERVICES_PACKAGE, "com.android.vending");
    /** The signature the installed Play apps carry, which stands for Google's. */
    private static final Signature SIGNATURE = new Signature("0a0b0c0d");

    private LocalSignIn() {
    }

    /**
     * Installs the Play services app and the Play Store, at the version this app is built against,
     * on the host, with nobody signed in.
     */
    public static void install(Context context) {
        for (String name : PACKAGES) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[] {SIGNATURE};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        zbn.zbc(context).zbd();
    }

    /** The sign-in screen's answer when the local account is picked: signs it in. */
    public static Intent pick(Context context) {
        GoogleSignInAccount account = GoogleSignInAccount.fromAccountAndScopes(
                new Account(EMAIL, "com.google"), new Scope("email"), new Scope("https://www.googleapis.com/auth/drive.appdata"));
        zbn.zbc(context).zbe(GoogleSignInOptions.DEFAULT_SIGN_IN, account);
        return new Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS);
    }

    /** The sign-in screen's answer when the user backs out: nobody is signed in. */
    public static Intent cancel() {
        return new Intent().putExtra("googleSignInStatus", new Status(GoogleSignInStatusCodes.SIGN_IN_CANCELLED));
    }

    /** The Play apps installed by {@link #install} carry Google's signature. */
    @Implements(GoogleSignatureVerifier.class)
    public static class ShadowSignatureVerifier {
        @Implementation
        protected static boolean zzb(PackageInfo info, boolean allowTestKeys) {
            return info != null && PACKAGES.contains(info.packageName) && info.signatures != null
                    && info.signatures.length == 1 && SIGNATURE.equals(info.signatures[0]);
        }
    }

    /**
     * Sign-out (the library's internal.zbm.zbg, which Auth.GoogleSignInApi.signOut calls): the
     * account leaves the sign-in store, and the service's answer is success.
     */
    @Implements(className = "com.google.android.gms.auth.api.signin.internal.zbm")
    public static class ShadowSignOut {
        @Implementation
        protected static PendingResult<Status> zbg(GoogleApiClient client, Context context, boolean local) {
            zbn.zbc(context).zbd();
            return PendingResults.immediatePendingResult(Status.RESULT_SUCCESS, client);
        }
    }

    /** Access tokens: one for the account signed in here, a refusal for any other. */
    @Implements(GoogleAuthUtil.class)
    public static class ShadowAuthUtil {
        @Implementation
        protected static String getToken(Context context, String accountName, String scope) throws GoogleAuthException {
            GoogleSignInAccount account = zbn.zbc(context).zba();
            if (account == null || !accountName.equals(account.getEmail())) {
                throw new GoogleAuthException("BadAuthentication");
            }
            return "local-" + Integer.toHexString((accountName + scope).hashCode());
        }
    }
}
