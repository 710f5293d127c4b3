package unnamed;

import android.util.Log;

/** The font picker's log: verbose and info lines, written only while logging is enabled (AppLog.enabled). */
public final class ObFontLog {
    private ObFontLog() {
    }

    public static void logVerbose(String tag, String message) {
        if (AppLog.enabled) {
            Log.v(tag == null ? "ObFont" : tag, String.valueOf(message));
        }
    }

    public static void logInfo(String tag, String message) {
        if (AppLog.enabled) {
            Log.i(tag == null ? "ObFont" : tag, String.valueOf(message));
        }
    }
}
