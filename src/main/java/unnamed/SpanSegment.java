package unnamed;

/**
 * A stretch of a text or a timeline, from bounds.start to bounds.end, with the value that covers
 * it. Lists of them are kept ordered by start (TypedHolder kind 15).
 */
public class SpanSegment {
    /** Where a segment starts and ends. */
    public static final class Bounds {
        public final int start;
        public final int end;

        public Bounds(int start, int end) {
            this.start = start;
            this.end = end;
        }
    }

    public final Bounds bounds;
    public final Object value;

    public SpanSegment(int start, int end, Object value) {
        this.bounds = new Bounds(start, end);
        this.value = value;
    }

    @Override
    public String toString() {
        return bounds.start + "-" + bounds.end + ": " + value;
    }
}
