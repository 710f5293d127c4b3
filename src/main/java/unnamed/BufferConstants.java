package unnamed;

/**
 * Shared byte-buffer constants.
 */
public final class BufferConstants {
    /** The empty run of bytes. */
    public static final SourceBuffer empty = new SourceBuffer(new byte[0]);

    private BufferConstants() {
    }
}
