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

    /** The whole file mapped into memory for reading (empty when the source is not a file). */
    public java.nio.ByteBuffer mapBuffer() throws java.io.IOException {
        if (!(source instanceof HandleSource)) {
            return java.nio.ByteBuffer.allocate(0);
        }
        File file = ((HandleSource) source).file;
        try (java.io.RandomAccessFile raf = new java.io.RandomAccessFile(file, "r")) {
            return raf.getChannel().map(java.nio.channels.FileChannel.MapMode.READ_ONLY, 0, raf.length());
        }
    }

    public FileHandle(File file) {
        this(new HandleSource(file), new HandleOptions(false));
    }
}
