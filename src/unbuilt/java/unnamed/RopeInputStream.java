/*
 * InputStream over a Rope that reads one leaf segment at a time. The absolute position is always
 * consumedBytes (the size of the leaves already finished) plus leafOffset inside the current leaf.
 * advanceSegment moves to the next leaf once the current one is used up, and readBytes is the copy
 * loop shared by read, skip and reset. With a null buffer it only moves forward. mark stores the
 * absolute position, and reset replays the stream from the start up to that position.
 */
package unnamed;

import java.io.InputStream;

public final class RopeInputStream extends InputStream {
    public int consumedBytes;
    public RopeSegment.RopeSegmentBase currentLeaf;
    public int currentLength;
    public int leafOffset;
    public RopeIterator leafIterator;
    public int markPosition;
    public final Rope rope;

    public RopeInputStream(Rope rope) {
        this.rope = rope;

        this.leafIterator = new RopeIterator(rope);
        // Assumes the rope yields at least one leaf, because that leaf's size is read at once.
        this.currentLeaf = this.leafIterator.next();
        this.currentLength = this.currentLeaf.size();
        this.leafOffset = 0;

        this.consumedBytes = 0;
    }

    public final void advanceSegment() {
        // Acts only when the current leaf is fully read, and loops past zero-length leaves over
        // later calls. At the end, currentLeaf becomes null.
        if (currentLeaf != null && leafOffset == currentLength) {
            consumedBytes += currentLength;
            leafOffset = 0;

            if (leafIterator.hasNext()) {
                currentLeaf = leafIterator.next();
                currentLength = currentLeaf.size();
            } else {
                currentLeaf = null;
                currentLength = 0;
            }
        }
    }

    /**
     * For example, leaves of 4 and 6 bytes with maxBytes 5: it copies 4, moves to the next leaf
     * and copies 1, then returns 5 with consumedBytes 4 and leafOffset 1.
     */
    public final int readBytes(byte[] outputBuffer, int outputOffset, int maxBytes) {
        int remainingToRead = maxBytes;

        while (remainingToRead > 0) {
            advanceSegment();
            if (this.currentLeaf == null) break;

            int bytesAvailableInLeaf = this.currentLength - this.leafOffset;
            int toCopy = Math.min(bytesAvailableInLeaf, remainingToRead);

            // A null buffer means skip: the offsets advance but nothing is copied.
            if (outputBuffer != null) {
                this.currentLeaf.copyTo(outputBuffer, this.leafOffset, outputOffset, toCopy);
                outputOffset += toCopy;
            }
            this.leafOffset += toCopy;
            remainingToRead -= toCopy;
        }

        return maxBytes - remainingToRead;
    }

    @Override
    public final int available() {
        // For example, a rope of 10 bytes read up to position 7 reports 3 bytes available.
        int consumed = consumedBytes + leafOffset;
        return rope.size() - consumed;
    }

    @Override
    public final void mark(int i) {
        // The read limit is ignored, so reset can return to a mark at any distance.
        markPosition = consumedBytes + leafOffset;
    }

    @Override
    public final boolean markSupported() {
        return true;
    }

    @Override
    public final int read() {
        advanceSegment();
        if (currentLeaf == null) {
            return -1;
        }
        int i = leafOffset++;
        // The mask maps the signed byte to 0..255, so -1 stays reserved for end of stream.
        return currentLeaf.byteAt(i) & 255;
    }

    @Override
    public final int read(byte[] buffer, int offset, int length) {
        buffer.getClass();
        if (offset < 0 || length < 0 || length > buffer.length - offset) {
            throw new IndexOutOfBoundsException();
        }
        int bytesRead = readBytes(buffer, offset, length);
        // A request for one byte or more that reads nothing means end of stream and returns -1.
        if (bytesRead == 0) {
            // A zero-length request returns 0 unless the stream is exhausted.
            if (length <= 0) {
                int position = consumedBytes + leafOffset;
                if (rope.size() - position != 0) {
                    return bytesRead;
                }
            }
            bytesRead = -1;
        }
        return bytesRead;
    }

    @Override
    public final synchronized void reset() {
        // Rewinding costs a fresh iterator plus a replay of markPosition bytes.
        this.leafIterator = new RopeIterator(rope);
        this.currentLeaf = this.leafIterator.next();
        this.currentLength = this.currentLeaf.size();
        this.leafOffset = 0;

        this.consumedBytes = 0;
        readBytes((byte[]) null, 0, this.markPosition);
    }

    @Override
    public final long skip(long n) {
        if (n < 0) {
            throw new IndexOutOfBoundsException();
        } else if (n > 2147483647L) {
            n = 2147483647L;
        }

        return (long) readBytes((byte[]) null, 0, (int) n);

    }

}
