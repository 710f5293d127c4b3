package unnamed;

/**
 * A slash-separated path of an entry (in a file system or an archive); name is its last segment.
 */
public final class EntryPath {
    public final String path;

    public EntryPath(String path) {
        this.path = path;
    }

    /** The last segment, such as "A.class" for "a/b/A.class". */
    public String name() {
        int slash = path.lastIndexOf('/');
        return slash < 0 ? path : path.substring(slash + 1);
    }

    @Override
    public String toString() {
        return path;
    }
}
