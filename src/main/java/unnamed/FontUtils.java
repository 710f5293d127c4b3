package unnamed;

import android.content.Context;

/** Helpers of the font picker: context checks, the download timeout, file URIs. */
public final class FontUtils {

    /** Timeout of font downloads and font API requests, in milliseconds. */
    public static int defaultTimeout = 60000;

    private FontUtils() {
    }

    /** False for null and for a destroyed or finishing activity; other contexts are valid. */
    public static boolean isActivityValid(Context context) {
        return AppUtils.isContextAlive(context);
    }

    public static String toFileUri(String path) {
        return FileUtils.toFileUri(path);
    }
}
