/*
 * A node in a circular doubly linked list that holds up to 8192 bytes, with the readable bytes
 * between pos and limit. Segments built from an existing array, as sharedCopy does, share that
 * array and are not owners. Only an owner may be written into.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class Segment {
    public Segment next;
    public Segment prev;
    public final byte[] data;
    public final boolean owner;
    public boolean shared;
    public int pos;
    public int limit;

    public Segment() {
        this.data = new byte[8192];
        this.owner = true;
        this.shared = false;
    }

    public Segment(byte[] data, int pos, int limit, boolean shared) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.data = data;
        this.pos = pos;
        this.limit = limit;
        this.shared = shared;
        this.owner = false;
    }

    /**
     * Unlinks this node and returns its successor, or null when it was the only node. Both next
     * and prev must be set.
     */
    public final Segment pop() {
        Segment next = this.next;
        Segment result = (next == this) ? null : next;
        Segment prev = this.prev;
        Intrinsics.checkNotNull(prev);
        prev.next = this.next;
        next = this.next;
        Intrinsics.checkNotNull(next);
        next.prev = this.prev;
        this.next = null;
        this.prev = null;
        return result;
    }

    public final void push(Segment segment) {
        Intrinsics.checkNotNullParameter(segment, "segment");
        segment.prev = this;
        segment.next = this.next;
        Segment next = this.next;
        Intrinsics.checkNotNull(next);
        next.prev = segment;
        this.next = segment;
    }

    public final Segment sharedCopy() {
        this.shared = true;
        return new Segment(this.data, this.pos, this.limit, true);
    }

    /**
     * Moves byteCount bytes from this segment into sink. If appending would pass 8192, the sink's
     * data is first moved to the front: pos 6000, limit 8000 and 1000 bytes give 9000, so the data
     * moves to 0..2000 and limit ends at 3000. A shared sink, or a total over 8192, throws
     * instead.
     */
    public final void writeTo(Segment sink, int byteCount) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        if (!sink.owner) throw new IllegalStateException("only owner can write");

        int newSize = sink.limit + byteCount;
        byte[] data = sink.data;
        if (newSize > 8192) {
            if (sink.shared) throw new IllegalArgumentException();
            if (newSize - sink.pos > 8192) throw new IllegalArgumentException();
            ArraysKt.copyInto(data, data, 0, sink.pos, sink.limit);
            sink.limit -= sink.pos;
            sink.pos = 0;
        }

        ArraysKt.copyInto(this.data, data, sink.limit, this.pos, this.pos + byteCount);
        sink.limit += byteCount;
        this.pos += byteCount;
    }
}
