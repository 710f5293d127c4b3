package unnamed;

/**
 * Timing of an automatic scroll that speeds up while the finger rests near an edge and slows down
 * after it leaves: interpolate gives 0..1 of the full speed for a time.
 */
public class ClampedScroller {
    /** Time the scroll started, in animation-clock milliseconds. */
    public long startTime = Long.MIN_VALUE;
    /** Time the slow-down began; -1 while still speeding up or holding. */
    public long deadline = -1L;
    /** Time of the last computed step; 0 before start. */
    public long lastTime;
    /** Speed fraction reached when the slow-down began. */
    public float progress;
    /** How long the slow-down lasts, in milliseconds. */
    public long timeout;
    /** Full speed in pixels per millisecond. */
    public float scale;
    /** How long the speed-up lasts, in milliseconds. */
    public int rampUpDuration = 500;

    public float interpolate(long currentTime) {
        if (currentTime < startTime) {
            return 0f;
        }
        if (deadline < 0 || currentTime < deadline) {
            long elapsed = currentTime - startTime;
            return 0.5f * clamp(elapsed / (float) rampUpDuration);
        }
        long sinceStop = currentTime - deadline;
        return (1f - progress) + progress * clamp(timeout == 0 ? 1f : sinceStop / (float) timeout);
    }

    private static float clamp(float value) {
        return value < 0f ? 0f : Math.min(value, 1f);
    }
}
