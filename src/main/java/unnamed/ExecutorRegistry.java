package unnamed;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Scheduled executors registered for upkeep: a purge task (TaskRunnable's default kind) drops the
 * ones that were shut down and purges cancelled work from the others. Held weakly, so an executor
 * nobody uses any more can go.
 */
public final class ExecutorRegistry {
    public static final Map<ScheduledThreadPoolExecutor, Boolean> executors =
            Collections.synchronizedMap(new WeakHashMap<>());

    private ExecutorRegistry() {
    }
}
