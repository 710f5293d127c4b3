package unnamed;

import android.util.Log;

/** Log calls of the font picker; debug and verbose lines print only while enabled. */
public final class LogUtils {

    public static boolean enabled = true;

    private LogUtils() {
    }

    public static void debug(String tag, String message) {
        if (enabled) {
            Log.d(tag, String.valueOf(message));
        }
    }

    public static void verbose(String tag, String message) {
        if (enabled) {
            Log.v(tag, String.valueOf(message));
        }
    }

    public static void logError(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
