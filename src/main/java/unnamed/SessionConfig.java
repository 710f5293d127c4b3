package unnamed;

/**
 * Which app sessions count for analytics: at least minDuration and less than maxDuration
 * milliseconds long.
 */
public final class SessionConfig {
    public final long minDuration;
    public final long maxDuration;

    public SessionConfig(long minDuration, long maxDuration) {
        this.minDuration = minDuration;
        this.maxDuration = maxDuration;
    }
}
