package unnamed;

/**
 * Whether the encoders may write through direct memory access. This build always uses the
 * portable path.
 */
public final class MemoryAccess {
    public static final boolean available = false;

    private MemoryAccess() {
    }
}
