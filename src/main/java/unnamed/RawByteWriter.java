package unnamed;

import java.io.IOException;

/**
 * Where an encoder's bytes go: single bytes and runs of bytes, in order.
 */
public abstract class RawByteWriter {
    public abstract void write(byte value) throws IOException;

    public abstract void write(byte[] value, int offset, int length) throws IOException;
}
