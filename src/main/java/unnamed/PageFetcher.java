package unnamed;

import java.io.IOException;

/** Reads one encoded element from its source; fetch() may fail with an IOException. */
public interface PageFetcher {
    BytesHolder fetch() throws IOException;
}
