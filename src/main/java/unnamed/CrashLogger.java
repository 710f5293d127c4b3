package unnamed;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Sends a diagnostic report (billing state and the like) to Crashlytics as a non-fatal exception, and to logcat. */
public final class CrashLogger {

    private CrashLogger() {
    }

    public static void log(String message, FirebaseCrashlytics crashlytics) {
        Log.i("CrashLogger", message);
        if (crashlytics == null) {
            return;
        }
        try {
            crashlytics.recordException(new Throwable(message));
        } catch (Throwable e) {
            // Crashlytics is not set up in this process; logcat keeps the report.
        }
    }
}
