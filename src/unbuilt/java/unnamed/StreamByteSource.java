/*
 * Supplies bytes from one of two sources. The one-argument constructor sets a FileHandle (kind 0).
 * The no-argument constructor sets kind 1, and the caller then stores a ResponseStream in the
 * public source field. openStream, read and readUnchecked each branch on kind, and readUnchecked
 * wraps IOExceptions in a PageException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class StreamByteSource implements ByteSource {
    public final int kind;
    public Object source;

    public StreamByteSource() {
        kind = 1;
    }

    public StreamByteSource(FileHandle file) {
        kind = 0;
        source = file;
    }

    /**
     * Reads the whole file into a ByteArrayHolder; try-with-resources closes the FileStream even
     * when reading fails.
     */
    public static ByteArrayHolder readBytesFrom(FileHandle file) throws IOException {
        try (InputStream fs = new FileStream(file)) {
            return new ByteArrayHolder(StreamUtil.readAllBytes(fs), null);
        }
    }

    @Override
    public final InputStream openStream() {
        switch (kind) {
            case 0:
                // Files get a new FileStream on each call, while kind 1 returns the same
                // ResponseStream object every time.
                return new FileStream((FileHandle) this.source);
            default:
                return (ResponseStream) this.source;
        }
    }

    @Override
    public final BytesHolder readUnchecked() {
        switch (kind) {
            case 0:
                try {
                    return readBytesFrom((FileHandle) this.source);
                } catch (IOException e) {
                    throw new PageException("IOException converting stream to byte array: " + e.getMessage(), e);
                }
            default:
                try {
                    return read();
                } catch (IOException e2) {
                    throw new PageException("IOException converting stream to byte array: " + e2.getMessage(), e2);
                }
        }
    }

    @Override
    public final BytesHolder read() throws IOException {
        switch (kind) {
            case 0:
                return readBytesFrom((FileHandle) this.source);
            default:
                // With kind 1, source must already hold a ResponseStream. A null source throws
                // here, and any other type fails the cast.
                return new StreamBytes(((ResponseStream) this.source).readBytes());
        }
    }
}
