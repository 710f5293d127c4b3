package unnamed;

import java.util.concurrent.Executor;

/** A task and the executor it is handed to (DispatchRunnable kind 4 runs item on executor). */
public final class ExecutorTask {
    public final Executor executor;
    public final Runnable item;

    public ExecutorTask(Executor executor, Runnable item) {
        this.executor = executor;
        this.item = item;
    }
}
