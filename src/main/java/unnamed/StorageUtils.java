package unnamed;

import android.net.Uri;

import java.io.File;

/** Turns a file path into the file:// address the font catalogue stores. */
public final class StorageUtils {
    private StorageUtils() {
    }

    public static String toUri(String path) {
        return Uri.fromFile(new File(path)).toString();
    }
}
