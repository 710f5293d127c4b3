package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs the network layer's background tasks (such as closing idle connections) on one shared
 * daemon thread, now or after a delay.
 */
public final class TaskQueueRunner {
    public static final TaskQueueRunner INSTANCE = new TaskQueueRunner();
    private final java.util.concurrent.ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "TaskRunner");
        thread.setDaemon(true);
        return thread;
    });

    private TaskQueueRunner() {
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }

    public void schedule(Runnable task, long delayNanos) {
        executor.schedule(task, delayNanos, TimeUnit.NANOSECONDS);
    }

    public ExecutorService executor() {
        return executor;
    }
}
