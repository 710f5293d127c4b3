package unnamed;

import android.util.Log;

/** Debug lines of the media picker set-up; printed only while enabled. */
public final class DebugLog {
    public static boolean enabled = true;

    private DebugLog() {
    }

    public static void log(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }
}
