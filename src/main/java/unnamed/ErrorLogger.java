package unnamed;

import android.util.Log;

import java.util.HashSet;

/**
 * Logs animation warnings once each (reset forgets which were logged).
 */
public final class ErrorLogger {
    private static final HashSet<String> logged = new HashSet<>();

    private ErrorLogger() {
    }

    public static synchronized void reset() {
        logged.clear();
    }

    public static synchronized void logWarning(String message) {
        if (logged.add(message)) {
            Log.w("Animation", message);
        }
    }
}
