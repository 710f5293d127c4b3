package unnamed;

import android.content.ContentResolver;

/** The app's content resolver, for reading picked documents. */
public class ContentResolverHelper {
    public ContentResolver contentResolver;
}
