/*
 * Feeds key bytes and then a Long, as eight big-endian bytes, into a MessageDigest through a
 * reused buffer. Also reads shorts from a wrapped array at a bounds-checked offset.
 */
package unnamed;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;

public final class LongKey implements DigestKey {

    public final ByteBuffer buffer;

    public LongKey() {
        this.buffer = ByteBuffer.allocate(8);
    }

    public LongKey(byte[] array, int switchData) {
        ByteBuffer wrap = ByteBuffer.wrap(array);
        // The limit bounds what readShortAt may read: with limit 10 and position 0, offsets 0
        // through 8 are readable.
        this.buffer = (ByteBuffer) ((Buffer) wrap.order(ByteOrder.BIG_ENDIAN)).limit(switchData);
    }

    @Override
    public final void updateDigest(byte[] keyBytes, Object value, MessageDigest digest) {
        Long longValue = (Long) value;
        digest.update(keyBytes);

        ByteBuffer byteBuffer = buffer;

        // Every call shares the buffer, so rewinding and filling it happen under its lock. putLong
        // advances the position by eight, so without the rewind a second call on the eight-byte
        // buffer would find no room.
        synchronized (byteBuffer) {
            ((Buffer) byteBuffer).position(0);
            digest.update(byteBuffer.putLong(longValue.longValue()).array());
        }
    }

    public final short readShortAt(int switchData) {
        ByteBuffer byteBuffer = this.buffer;
        // remaining() counts from the current position, so fewer than two bytes past the offset
        // gives -1; with limit 10, offset 9 returns -1.
        boolean notEnoughData = byteBuffer.remaining() - switchData < 2;
        short s;
        if (notEnoughData) {
            s = (short) -1;
        } else {
            s = byteBuffer.getShort(switchData);
        }

        return s;
    }
}
