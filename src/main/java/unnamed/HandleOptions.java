package unnamed;

/**
 * How a file handle is opened: whether writes are allowed.
 */
public final class HandleOptions {
    public final boolean writable;

    public HandleOptions(boolean writable) {
        this.writable = writable;
    }
}
