package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import java.util.Arrays;

/**
 * Level-gated logging for the tracker classes, hashing, the boxed Java class of a class
 * reference, and hiding the soft keyboard. (The null checks and list helpers are the Kotlin
 * runtime's own: Intrinsics, CollectionsKt, ArraysKt.)
 */
public class Preconditions {

    /** Lowest android.util.Log level that the level-gated log calls print. */
    public static int logLevel = Log.WARN;

    private static boolean initialized;

    public Preconditions() {
    }

    /** Sets the log level once per process; later calls keep it. */
    public static synchronized void initialize() {
        if (!initialized) {
            initialized = true;
            logLevel = Log.WARN;
        }
    }

    // ---- level-gated logging

    public static boolean isLoggable(int level) {
        return logLevel <= level;
    }

    public static boolean isLogLevelEnabled(int level) {
        return isLoggable(level);
    }

    public static void verbose(String tag, String message) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v(tag, message);
        }
    }

    public static void warn(String tag, String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message);
        }
    }

    public static void logWarning(String tag, String message) {
        warn(tag, message);
    }

    public static void logError(String tag, String message, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e(tag, message, throwable);
        }
    }

    // ---- hashing and class mapping

    public static int hashBytes(byte[] bytes) {
        return Arrays.hashCode(bytes);
    }

    /** The class of the reference, boxed where it names a primitive type. */
    public static Class<?> toJavaObjectType(KClassLike reference) {
        Class<?> jClass = reference.getJClass();
        if (!jClass.isPrimitive()) {
            return jClass;
        }
        switch (jClass.getName()) {
            case "int": return Integer.class;
            case "long": return Long.class;
            case "double": return Double.class;
            case "float": return Float.class;
            case "boolean": return Boolean.class;
            case "char": return Character.class;
            case "byte": return Byte.class;
            case "short": return Short.class;
            case "void": return Void.class;
            default: return jClass;
        }
    }

    // ---- keyboard

    /** Hides the soft keyboard from the activity's focused view, if any. */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        View focus = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (focus != null && imm != null) {
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
