package unnamed;

import android.app.Activity;
import android.os.Build;

/** Activity transition overrides of API 34 and later. */
public final class ActivityTransitionHelper {
    private ActivityTransitionHelper() {
    }

    /** The activity closes without an animation (API 34+ replacement of overridePendingTransition(0, 0)). */
    public static void overrideCloseTransition(Activity activity) {
        if (activity != null && Build.VERSION.SDK_INT >= 34) {
            activity.overrideActivityTransition(Activity.OVERRIDE_TRANSITION_CLOSE, 0, 0);
        }
    }
}
