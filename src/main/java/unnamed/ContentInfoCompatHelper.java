/*
 * Thin static wrappers over ContentInfo.Builder: newBuilder makes a builder from a clip and its
 * source, and the three setters add extras, flags and a link URI. Callers must be on API 31 or
 * later and call build on the builder themselves.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** Builds a platform ContentInfo (API 31+) for pasted or dropped content. */
public final class ContentInfoCompatHelper {
    private ContentInfoCompatHelper() {
    }

    public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
        return new ContentInfo.Builder(clip, source);
    }

    public static void setExtras(ContentInfo.Builder builder, Bundle extras) {
        builder.setExtras(extras);
    }

    public static void setFlags(ContentInfo.Builder builder, int flags) {
        builder.setFlags(flags);
    }

    public static void setLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }
}
