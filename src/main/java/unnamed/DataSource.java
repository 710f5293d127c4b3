package unnamed;

/** Where a loaded image came from, as Glide reports it to a load listener. */
public enum DataSource {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE;

    /** The value for Glide's own data source. */
    public static DataSource from(com.bumptech.glide.load.DataSource source) {
        if (source == null) {
            return REMOTE;
        }
        switch (source) {
            case LOCAL: return LOCAL;
            case DATA_DISK_CACHE: return DATA_DISK_CACHE;
            case RESOURCE_DISK_CACHE: return RESOURCE_DISK_CACHE;
            case MEMORY_CACHE: return MEMORY_CACHE;
            default: return REMOTE;
        }
    }
}
