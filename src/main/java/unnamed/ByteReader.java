package unnamed;

import java.io.IOException;

/**
 * Reads an image header byte by byte: unsigned 8- and 16-bit (big-endian) values, runs of bytes,
 * and skips.
 */
public interface ByteReader {
    short getUInt8() throws IOException;

    int getUInt16() throws IOException;

    /** Reads up to length bytes into buffer, returning the count read. */
    int read(byte[] buffer, int length) throws IOException;

    long skip(long count) throws IOException;
}
