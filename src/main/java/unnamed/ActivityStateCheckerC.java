package unnamed;

import android.app.Activity;
import android.net.Uri;

import java.io.File;

/**
 * Checks of the font picker's screens and paths: whether an activity can still show something,
 * turning a font file path into the address the catalogue stores, and wrapping an exception as
 * the failed result of a suspended call.
 */
public final class ActivityStateCheckerC {
    private ActivityStateCheckerC() {
    }

    /** True while activity exists and is neither finishing nor destroyed. */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }

    public static boolean isActive(Activity activity) {
        return isActivityAlive(activity);
    }

    /** A path gets the file:// address; an address that already has a scheme is kept. */
    public static String resolveUrl(String path) {
        if (path == null || path.isEmpty()) {
            return path;
        }
        if (path.contains("://")) {
            return path;
        }
        return Uri.fromFile(new File(path)).toString();
    }

    public static String normalizeUrl(String path) {
        return resolveUrl(path);
    }

    /** The failed result of a suspended call, carrying the exception. */
    public static Object createFailure(Throwable exception) {
        return kotlin.ResultKt.createFailure(exception);
    }
}
