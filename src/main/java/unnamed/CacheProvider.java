package unnamed;

/**
 * Gives the caching (and fade-in) strategy to use for a resource, by where it was loaded from.
 */
public interface CacheProvider {
    CacheStrategy getCache(DataOrigin dataOrigin);
}
