package unnamed;

import android.content.ContentResolver;

/** The content resolver used for the picture collection. */
public class MediaResolver {
    public ContentResolver contentResolver;
}
