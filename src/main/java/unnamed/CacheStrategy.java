package unnamed;

/**
 * How a loaded resource is kept and shown: whether it is cached again and whether it fades in.
 */
public interface CacheStrategy {
    /** True when the resource should be stored in the cache again. */
    default boolean shouldCache() {
        return true;
    }

    /** Duration of the fade-in in milliseconds; 0 shows the resource at once. */
    default int fadeDurationMillis() {
        return 0;
    }
}
