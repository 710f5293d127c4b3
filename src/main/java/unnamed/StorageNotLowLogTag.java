package unnamed;

public abstract class StorageNotLowLogTag {
    public static final String TAG;

    static {
        // Computed once at class initialization; a null tag fails there.
        String tagWithPrefix = LogConfig.createTag("StorageNotLowTracker");
        Preconditions.checkNotNullMessage(tagWithPrefix, "tagWithPrefix(\"StorageNotLowTracker\")");
        TAG = tagWithPrefix;
    }
}
