package unnamed;

import android.content.ContentResolver;

/**
 * Holds the content resolver the home tab reads its stored catalogue through.
 */
public final class ContentResolverHolder {
    public ContentResolver contentResolver;
}
