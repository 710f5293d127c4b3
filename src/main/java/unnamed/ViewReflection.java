package unnamed;

import java.lang.reflect.Method;

/**
 * The hidden View.computeFitSystemWindows method, looked up once by reflection on systems before
 * API 29 (methodLookedUp is set before the lookup, so a failed lookup is not retried).
 */
public final class ViewReflection {
    public static boolean methodLookedUp;
    public static Method fitSystemWindowsMethod;

    private ViewReflection() {
    }
}
