/*
 * Wraps a stream, counts the bytes read, and throws IOException when the wrapped stream ends
 * before the expected length is reached.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class  ExpectedLengthInputStream extends FilterInputStream {

    public final long expectedLength;
    public int bytesRead;

    public ExpectedLengthInputStream(InputStream delegate, long length) {
        super(delegate);
        expectedLength = length;
    }

    /**
     * Non-negative counts add to the total. A negative count marks the end of the stream and fails
     * only if fewer than expectedLength bytes arrived; for example, expected 100 with 60 read,
     * then -1, throws.
     */
    public final void onBytesRead(int bytesRead) throws IOException {
        if (bytesRead >= 0) {
            this.bytesRead += bytesRead;
        } else if (expectedLength - this.bytesRead > 0) {
            StringBuilder messageBuilder = new StringBuilder()
                    .append("Failed to read all expected data, expected: ")
                    .append(expectedLength)
                    .append(", but read: ")
                    .append(this.bytesRead);
            throw new IOException(messageBuilder.toString());
        }
    }

    public synchronized int read()
            throws IOException {
        int value = super.read();
        // A single-byte read counts as 1, or passes -1 at the end of the stream so the length
        // check runs.
        onBytesRead(value >= 0 ? 1 : -1);

        return value;
    }

    public int read(byte[] buffer) throws IOException {
        // Delegates to the ranged read so each byte is counted once.
        return read(buffer, 0, buffer.length);
    }

    public synchronized int read(byte[] buffer, int offset, int byteCount) throws IOException {
        int numBytes = super.read(buffer, offset, byteCount);
        onBytesRead(numBytes);

        return numBytes;
    }

    @Override
    public synchronized int available() throws IOException {
        // Reports the larger of the expected bytes remaining and what the wrapped stream offers,
        // cast to int.
        long available = Math.max(expectedLength - bytesRead, in.available());
        return (int) available;
    }
}
