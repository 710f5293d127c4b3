package unnamed;

import android.os.SystemClock;

/**
 * Counts how often the search screens come to the front in this app session, and when that
 * last happened.
 */
public final class SessionTracker {

    private static SessionTracker instance;

    public int resumeCount;
    public long lastResumeElapsed;

    public static synchronized SessionTracker getInstance() {
        if (instance == null) {
            instance = new SessionTracker();
        }
        return instance;
    }

    public void resumeSession() {
        resumeCount++;
        lastResumeElapsed = SystemClock.elapsedRealtime();
    }

    public void recordResume() {
        resumeSession();
    }
}
