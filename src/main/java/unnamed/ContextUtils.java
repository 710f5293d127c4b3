package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/**
 * Context checks used before touching a screen (is its activity still alive?) and the
 * ContextCompat look-ups of permissions and drawables.
 */
public final class ContextUtils {
    private ContextUtils() {
    }

    /**
     * True for a context that can still be used: not null and, when it is (or wraps) an activity,
     * that activity is neither finishing nor destroyed.
     */
    public static boolean isContextAlive(Context context) {
        if (context == null) return false;
        Context base = context;
        while (base instanceof ContextWrapper && !(base instanceof Activity)) {
            Context next = ((ContextWrapper) base).getBaseContext();
            if (next == null || next == base) break;
            base = next;
        }
        if (base instanceof Activity) {
            Activity activity = (Activity) base;
            return !activity.isFinishing() && !activity.isDestroyed();
        }
        return true;
    }

    /** Same check as isContextAlive. */
    public static boolean isActivityAlive(Context context) {
        return isContextAlive(context);
    }

    /** Same check as isContextAlive. */
    public static boolean isValidActivity(Context context) {
        return isContextAlive(context);
    }

    /** Same check as isContextAlive. */
    public static boolean isValid(Context context) {
        return isContextAlive(context);
    }

    public static int checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission);
    }

    public static Drawable getDrawable(Context context, int drawableRes) {
        return ContextCompat.getDrawable(context, drawableRes);
    }
}
