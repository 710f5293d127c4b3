package unnamed;

import android.os.SystemClock;

/**
 * Remembers the time of the last accepted event and accepts the next one only after windowMillis
 * have passed: used to drop double taps.
 */
public class TimedCache {
    public final long windowMillis;
    private long lastAccepted;

    public TimedCache(long windowMillis) {
        this.windowMillis = windowMillis;
    }

    /** True, and the time noted, when the window since the last accepted event has passed. */
    public synchronized boolean tryAccept() {
        long now = SystemClock.elapsedRealtime();
        if (lastAccepted != 0 && now - lastAccepted < windowMillis) {
            return false;
        }
        lastAccepted = now;
        return true;
    }
}
