package unnamed;

/**
 * The reading state of an open file handle: its source, its options and the read position.
 */
public final class HandleState {
    public final HandleSource source;
    public final HandleOptions options;
    public long position;

    public HandleState(HandleSource source, HandleOptions options) {
        this.source = source;
        this.options = options;
    }
}
