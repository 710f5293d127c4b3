package unnamed;

/**
 * The strategy for resources that came from memory: not cached again, shown at once.
 */
public final class NoCache implements CacheStrategy {
    public static final NoCache INSTANCE = new NoCache();

    private NoCache() {
    }

    @Override
    public boolean shouldCache() {
        return false;
    }
}
