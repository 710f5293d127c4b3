package unnamed;

import android.app.Activity;
import android.content.Context;

/** Whether a context or activity can still be used (not null, not destroyed or finishing). */
public final class ActivityStateChecker {

    private ActivityStateChecker() {
    }

    public static boolean isContextAlive(Context context) {
        return AppUtils.isContextAlive(context);
    }

    public static boolean isAlive(Activity activity) {
        return AppUtils.isActivityAlive(activity);
    }
}
