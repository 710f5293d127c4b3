/*
 * Fixed array of size SegmentItem objects, each built from the same source when the buffer is
 * created. generation starts at zero.
 */
package unnamed;

public final class SegmentBuffer {
    public final int size;
    public final SegmentItem[] elements;
    public long generation;

    public SegmentBuffer(int size, SegmentSource source) {
        this.size = size;
        this.elements = new SegmentItem[size];
        for (int i = 0; i < size; ++i) {
            this.elements[i] = new SegmentItem(source);
        }
    }
}
