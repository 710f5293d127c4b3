package unnamed;

import java.io.File;

/**
 * A file opened for reading in pieces: its source (a File, or a stream it was read from) and the
 * options it was opened with.
 */
public class FileHandle {
    public final Object source;
    public final Object options;

    public FileHandle(Object source, Object options) {
        this.source = source;
        this.options = options;
    }

    public FileHandle(File file) {
        this(new HandleSource(file), new HandleOptions(false));
    }
}
