package unnamed;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/** Adds a line to the Crashlytics log that accompanies the next report (and to logcat). */
public final class CrashLogger {

    private CrashLogger() {
    }

    public static void log(String message) {
        Log.i("CrashLogger", message);
        try {
            FirebaseCrashlytics.getInstance().log(message);
        } catch (Throwable e) {
            // Crashlytics is not set up in this process; logcat keeps the line.
        }
    }
}
