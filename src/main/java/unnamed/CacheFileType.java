package unnamed;

/** Kinds of downloaded animation files kept in the cache, with their file extension. */
public enum CacheFileType {
    JSON(".json"),
    ZIP(".zip"),
    GZIP(".gz");

    public final String extension;

    CacheFileType(String extension) {
        this.extension = extension;
    }

    /** Extension of the file while it is still being written. */
    public String tempExtension() {
        return ".temp" + extension;
    }
}
