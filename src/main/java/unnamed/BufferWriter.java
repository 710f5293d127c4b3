package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * A growable byte buffer: written at its end, read from its front; size is the count of unread
 * bytes.
 */
public class BufferWriter {
    public long size;
    /** First segment of a segment-backed buffer; this array-backed buffer leaves it null. */
    public Segment head;
    private byte[] bytes = new byte[64];
    private int start;

    private void append(byte[] data, int offset, int count) {
        int end = start + (int) size;
        if (end + count > bytes.length) {
            byte[] grown = new byte[Math.max(bytes.length * 2, (int) size + count)];
            System.arraycopy(bytes, start, grown, 0, (int) size);
            bytes = grown;
            start = 0;
            end = (int) size;
        }
        System.arraycopy(data, offset, bytes, end, count);
        size += count;
    }

    /** Writes one byte holding the given value (a length below 256, as ALPN lists use). */
    public BufferWriter writeVarInt(int value) {
        append(new byte[] { (byte) value }, 0, 1);
        return this;
    }

    public BufferWriter writeUtf8(String text) {
        byte[] data = text.getBytes(StandardCharsets.UTF_8);
        append(data, 0, data.length);
        return this;
    }

    public BufferWriter write(byte[] data, int offset, int count) {
        append(data, offset, count);
        return this;
    }

    public byte readByte() {
        if (size == 0) {
            throw new IllegalStateException("size == 0");
        }
        byte b = bytes[start++];
        size--;
        return b;
    }

    /** Reads up to byteCount bytes into data at offset; -1 when the buffer is empty. */
    public int read(byte[] data, int offset, int byteCount) {
        if (size == 0) {
            return -1;
        }
        int count = (int) Math.min(byteCount, size);
        System.arraycopy(bytes, start, data, offset, count);
        start += count;
        size -= count;
        return count;
    }

    /** A transfer into this buffer failed with the given error code: what was buffered is dropped. */
    public void onError(int errorCode) {
        start = 0;
        size = 0;
    }

    /** Reads and returns the next byteCount bytes. */
    public byte[] toByteArray(long byteCount) {
        if (byteCount > size) {
            throw new IllegalArgumentException("byteCount > size");
        }
        byte[] out = new byte[(int) byteCount];
        read(out, 0, (int) byteCount);
        return out;
    }
}
