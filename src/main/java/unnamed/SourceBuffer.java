package unnamed;

import java.nio.charset.Charset;
import java.util.Arrays;

/**
 * An immutable run of bytes (such as the public-suffix list), read by index, cut into parts and
 * decoded as text.
 */
public final class SourceBuffer {
    public final byte[] data;

    public SourceBuffer(byte[] data) {
        this.data = data;
    }

    public int size() {
        return data.length;
    }

    public byte getByte(int index) {
        return data[index];
    }

    /** The bytes from beginIndex up to, not including, endIndex. */
    public SourceBuffer substring(int beginIndex, int endIndex) {
        if (beginIndex == 0 && endIndex == data.length) {
            return this;
        }
        return new SourceBuffer(Arrays.copyOfRange(data, beginIndex, endIndex));
    }

    public String string(Charset charset) {
        return new String(data, charset);
    }
}
