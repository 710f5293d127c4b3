package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs a task off the main thread and hands its result (or its failure) to a ConfirmListener on
 * the thread chosen with observeOn: runOn picks where the task runs (an Executor, else a shared
 * background thread), observeOn where the listener is told.
 */
public class AsyncJob {
    private static final ExecutorService BACKGROUND = Executors.newCachedThreadPool();

    private final Callable<?> task;
    private Executor workOn = BACKGROUND;
    private Executor deliverOn = Runnable::run;

    public AsyncJob(Callable<?> task) {
        this.task = task;
    }

    public AsyncJob runOn(Object scheduler) {
        if (scheduler instanceof Executor) {
            workOn = (Executor) scheduler;
        }
        return this;
    }

    public AsyncJob observeOn(Executor executor) {
        if (executor != null) {
            deliverOn = executor;
        }
        return this;
    }

    public void subscribe(ConfirmListener listener) {
        workOn.execute(() -> {
            Object result;
            try {
                result = task.call();
            } catch (Throwable error) {
                deliverOn.execute(() -> listener.onError(error));
                return;
            }
            deliverOn.execute(() -> listener.onSuccess(result));
        });
    }
}
