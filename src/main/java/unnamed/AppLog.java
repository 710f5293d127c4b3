package unnamed;

import android.util.Log;

/**
 * The app's log calls (verbose, debug, info, error), and a few runtime checks the stream and
 * task code shares: range checks of byte arrays, reporting a task's uncaught exception, and
 * running a coroutine-style block at once in the caller's thread.
 */
public final class AppLog {

    /** Debug and verbose lines print only while this is set. */
    public static boolean enabled = true;

    private AppLog() {
    }

    public static void v(String tag, String message) {
        if (enabled) {
            Log.v(tag, message);
        }
    }

    public static void verbose(String tag, String message) {
        v(tag, message);
    }

    public static void d(String tag, String message) {
        if (enabled) {
            Log.d(tag, message);
        }
    }

    public static void debug(String tag, String message) {
        d(tag, message);
    }

    public static void i(String tag, String message) {
        Log.i(tag, message);
    }

    public static void info(String tag, String message) {
        i(tag, message);
    }

    public static void error(String tag, String message) {
        Log.e(tag, message);
    }

    /** Throws when offset and count do not lie within an array (or buffer) of the given size. */
    public static void checkOffsetAndCount(long size, long offset, long byteCount) {
        if ((offset | byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /** The result a resumed continuation hands on: the value itself. */
    public static Object recoverResult(Object result) {
        return result;
    }

    /** Hands an exception no task caught to the thread's uncaught-exception handler. */
    public static void reportUncaught(Object context, Throwable throwable) {
        Thread thread = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = thread.getUncaughtExceptionHandler();
        if (handler != null) {
            handler.uncaughtException(thread, throwable);
        } else {
            Log.e("AppLog", "uncaught in " + context, throwable);
        }
    }

    /**
     * Runs the two-argument block at once with the receiver and the completion, and returns what
     * it returns (its value, or the suspend marker when it suspended).
     */
    @SuppressWarnings("unchecked")
    public static Object startUndispatched(Object completion, Object receiver, Object block) {
        return ((kotlin.jvm.functions.Function2<Object, Object, Object>) block).invoke(receiver, completion);
    }
}
