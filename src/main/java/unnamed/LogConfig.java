package unnamed;

import android.util.Log;

/**
 * Logger of the background-work code: tags carry a "WM-" prefix and are cut to the 23 characters
 * the platform log allows; messages below logLevel are dropped.
 */
public class LogConfig {
    private static final int MAX_TAG_LENGTH = 23;
    private static final String PREFIX = "WM-";
    private static LogConfig instance;

    public int logLevel = Log.INFO;

    public static synchronized LogConfig getInstance() {
        if (instance == null) {
            instance = new LogConfig();
        }
        return instance;
    }

    public static LogConfig get() {
        return getInstance();
    }

    public static String tagWithPrefix(String tag) {
        String prefixed = PREFIX + tag;
        return prefixed.length() > MAX_TAG_LENGTH ? prefixed.substring(0, MAX_TAG_LENGTH) : prefixed;
    }

    public static String createTag(String tag) {
        return tagWithPrefix(tag);
    }

    public void debug(String tag, String message) {
        if (logLevel <= Log.DEBUG) {
            Log.d(tag, message);
        }
    }

    public void e(String tag, String message) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, message);
        }
    }

    public void e(String tag, String message, Throwable error) {
        if (logLevel <= Log.ERROR) {
            Log.e(tag, message, error);
        }
    }
}
