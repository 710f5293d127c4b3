package unnamed;

import android.content.ContentResolver;

/** The content resolver used for the Downloads collection. */
public class DownloadResolver {
    public ContentResolver contentResolver;
}
