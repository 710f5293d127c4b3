package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Liveness checks for activities and contexts, the design sync check, and reports of billing
 * screen problems to Crashlytics (as non-fatal exceptions tagged with the screen).
 */
public final class ActivityUtils {

    private static final String TAG = "ActivityUtils";

    private ActivityUtils() {
    }

    /** False for null and for a destroyed or finishing activity; other contexts are alive. */
    public static boolean isContextAlive(Context context) {
        return AppUtils.isContextAlive(context);
    }

    /** False for null and for a destroyed or finishing activity. */
    public static boolean isActivityAlive(Activity activity) {
        return AppUtils.isActivityAlive(activity);
    }

    public static boolean isAlive(Activity activity) {
        return isActivityAlive(activity);
    }

    /** Adds "http://" to a URL that has neither http:// nor https://. */
    public static String ensureHttpPrefix(String url) {
        return AppUtils.addHttpPrefix(url);
    }

    /**
     * Whether the saved design can be synced to Drive: see AppUtils.canSyncDesign (purchase or
     * access, signed-in account, complete sync information).
     */
    public static boolean canSyncItem(Activity activity, DriveDataInformation syncInfo, int reEditId) {
        return AppUtils.canSyncDesign(activity, syncInfo, reEditId);
    }

    // ---- reports

    /** Reports are sent only from a live context with a connected network. */
    public static boolean isReportingEnabled(Context context) {
        if (!isContextAlive(context)) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static void report(Context context, String level, String screenName, String message) {
        String text = level + " [" + screenName + "] " + message;
        Log.w(TAG, text);
        if (!isContextAlive(context)) {
            return;
        }
        try {
            FirebaseCrashlytics.getInstance().recordException(new Throwable(text));
        } catch (Throwable e) {
            // Crashlytics not set up in this process; the log line above stays.
            Log.w(TAG, "report not sent: " + e);
        }
    }

    public static void reportWarning(Context context, String screenName, String message) {
        report(context, "WARNING", screenName, message);
    }

    public static void reportException(Context context, String screenName, String message) {
        report(context, "EXCEPTION", screenName, message);
    }

    public static void reportMissingProduct(Context context, String screenName, String message) {
        report(context, "PRODUCT NOT FOUND", screenName, message);
    }
}
