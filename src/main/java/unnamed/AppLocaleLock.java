package unnamed;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs the app's locale tasks one at a time, in order, on the given executor: each task holds
 * the lock while it runs, and release() hands it to the next queued task.
 */
public final class AppLocaleLock implements Executor {
    private final Executor executor;
    private final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    private Runnable active;

    public AppLocaleLock(Executor executor) {
        this.executor = executor;
    }

    @Override
    public synchronized void execute(Runnable task) {
        tasks.add(new DispatchRunnable2(task, this));
        if (active == null) {
            release();
        }
    }

    /** The running task is done: start the next one, if any. */
    public synchronized void release() {
        active = tasks.poll();
        if (active != null) {
            executor.execute(active);
        }
    }
}
