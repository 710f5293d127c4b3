/*
 * Byte buffer whose toString decodes the contents with the configured charset after dropping one
 * trailing carriage return. For example, bytes "ab\r" give "ab", while "ab\r\n" is unchanged
 * because its last byte is a newline.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.UnsupportedEncodingException;

public final class TrimmingByteStream extends ByteArrayOutputStream {
  public final StreamConfig config;

  public TrimmingByteStream(StreamConfig config, int size) {
    super(size);
    this.config = config;
  }

  @Override
  public String toString() {
    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
    try {
      return new String(buf, 0, length, config.charset.name());
    } catch (UnsupportedEncodingException e) {
      throw new AssertionError(e);
    }
  }
}
