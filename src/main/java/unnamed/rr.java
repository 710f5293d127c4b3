package unnamed;

import com.bumptech.glide.load.EncodeStrategy;
import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes a loaded image resource into a cache file (j, true when written) and says what the cache
 * keeps of it (l: the transformed image).
 */
public interface rr {
    default EncodeStrategy l(Options options) {
        return EncodeStrategy.TRANSFORMED;
    }

    default boolean j(Object data, File file, Options options) {
        return false;
    }
}
