package unnamed;

import java.io.File;

/** Names the folder the image loader keeps its disk cache in (null when none can be offered). */
public interface DiskCacheProvider {
    File getDiskCacheDirectory();
}
