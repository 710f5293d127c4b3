package unnamed;

import android.util.Log;

import java.lang.reflect.Method;

/**
 * The platform's hidden ActivityThread stop methods, looked up once by reflection, so an activity
 * being recreated can be stopped at once instead of waiting for the system. Either is null where
 * the platform has no such method.
 */
public final class Recreator {
    public static final Method performStop = lookup(false);
    public static final Method performStopWithReason = lookup(true);

    private Recreator() {
    }

    private static Method lookup(boolean withReason) {
        try {
            Class<?> activityThread = Class.forName("android.app.ActivityThread");
            if (withReason) {
                return declared(activityThread, "performStopActivity", android.os.IBinder.class, boolean.class, String.class);
            }
            return declared(activityThread, "performStopActivity", android.os.IBinder.class, boolean.class);
        } catch (Throwable t) {
            Log.d("ActivityRecreator", "ActivityThread stop method not found", t);
            return null;
        }
    }

    private static Method declared(Class<?> type, String name, Class<?>... params) throws NoSuchMethodException {
        Method method = type.getDeclaredMethod(name, params);
        method.setAccessible(true);
        return method;
    }
}
