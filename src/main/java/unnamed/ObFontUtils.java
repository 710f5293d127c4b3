package unnamed;

import android.app.Activity;

/** Checks used by the font picker screens. */
public final class ObFontUtils {
    private ObFontUtils() {
    }

    /** True for an activity that exists and is neither finishing nor destroyed. */
    public static boolean isActivityStateValid(Activity activity) {
        return activity != null && !activity.isFinishing() && !activity.isDestroyed();
    }
}
