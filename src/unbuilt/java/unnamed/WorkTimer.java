/*
 * Keeps per-work timers and their listeners in two maps guarded by one lock. stopTimer removes a
 * timer and, only when one was present, logs and drops that work's listener.
 */
package unnamed;

import java.util.HashMap;

public final class WorkTimer {
    public static final String TAG = LogConfig.createTag("WorkTimer");
    public final HashMap timers = new HashMap();
    public final HashMap listeners = new HashMap();
    public final Object lock = new Object();
    public final TypedHolder2 scheduler;

    public WorkTimer(TypedHolder2 scheduler) {
        this.scheduler = scheduler;
    }

    public final void stopTimer(WorkKey workSpecId) {
        synchronized (this.lock) {
            if (((TimeLimitRunnable) this.timers.remove(workSpecId)) != null) {
                LogConfig.get().debug(TAG, "Stopping timer for " + workSpecId);
                this.listeners.remove(workSpecId);
            }
        }
    }
}
