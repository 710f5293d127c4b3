package unnamed;

import android.net.Uri;

/**
 * Turns a content or resource Uri into the data of its image (a resource decoder wraps one
 * and draws the result as a Drawable). Returns null when the Uri has nothing for it.
 */
public interface UriLoader {
    <T> T buildLoadData(Uri uri, Options options);
}
