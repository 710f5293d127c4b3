package unnamed;

import android.graphics.Bitmap;

/**
 * Describes a bitmap size for logs, such as "[4194304](ARGB_8888)".
 */
public final class SizeFormatter {
    private SizeFormatter() {
    }

    public static String describe(int byteSize, Bitmap.Config config) {
        return "[" + byteSize + "](" + config + ")";
    }
}
