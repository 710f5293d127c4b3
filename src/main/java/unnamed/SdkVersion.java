/*
 * Reads the Android SDK level once, at class load, through reflection on Build.VERSION. This lets
 * the class load without Android classes present, in which case the value is null.
 */
package unnamed;

import java.lang.reflect.Field;

public abstract class SdkVersion {
    public static final Integer sdkInt;

    // Reads Build.VERSION.SDK_INT reflectively; null when unavailable or not positive.
    static {
        Integer result;
        try {
            Class versionClass = Class.forName("android.os.Build$VERSION");
            Field SDK_INT = versionClass.getField("SDK_INT");

            Object sdkIntObject = SDK_INT.get(null);
            // A value that is not an Integer counts as unavailable.
            result = (sdkIntObject instanceof Integer) ? (Integer) sdkIntObject : null;
        } catch (Throwable th) {
            result = null;
        }
        // Zero or a negative level is also stored as null, so readers must handle null.
        sdkInt = result != null && result > 0 ? result : null;
    }
}
