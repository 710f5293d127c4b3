/*
 * Static helper that points a MediaMetadataRetriever at a caller-supplied MediaDataSource instead
 * of a path.
 */
package unnamed;

import android.media.MediaDataSource;
import android.media.MediaMetadataRetriever;

public abstract class MediaMetadataHelper {

    public static void setRetrieverSource(MediaMetadataRetriever retriever, MediaDataSource source) {
        retriever.setDataSource(source);
    }
}
