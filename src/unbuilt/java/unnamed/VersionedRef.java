/*
 * Pairs a payload with a sequence number and a Span, ordered only by the span's position, so value
 * and sequence don't affect compareTo. SENTINEL is one shared instance marked by its sentinel
 * flag.
 */
package unnamed;

public final class VersionedRef implements Comparable {
    public final Payload value;
    public final long sequence;
    public final Span span;
    public boolean sentinel;
    public static final VersionedRef SENTINEL;

    static {
        final VersionedRef ref = new VersionedRef(0L, null, new Span(0L, '\uffff'));
        SENTINEL = ref;
        ref.sentinel = true;
    }

    public VersionedRef(final long n, final Payload value, final Span span) {
        super();
        this.value = value;
        this.sequence = n;
        this.span = span;
    }

    @Override
    public final int compareTo(final Object o) {
        final Object o2 = o;
        if (o2 != null) {
            final long position = this.span.position;
            final long position2 = ((VersionedRef)o2).span.position;
            // Comparing instead of subtracting avoids long overflow: positions 3 and 7 give -1. A
            // null argument also gives -1, and an argument that is not a VersionedRef makes the
            // cast throw.
            return (position < position2) ? -1 : ((position > position2) ? 1 : 0);
        }
        return -1;
    }
}
