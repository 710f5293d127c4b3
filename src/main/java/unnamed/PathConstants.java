package unnamed;

/**
 * Shared paths.
 */
public final class PathConstants {
    /** The root path, "/". */
    public static final EntryPath root = new EntryPath("/");

    private PathConstants() {
    }
}
