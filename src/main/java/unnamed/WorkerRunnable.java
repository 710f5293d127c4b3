package unnamed;

import java.util.concurrent.Callable;

/**
 * The thread body of a CancelableThreadTask: computes the result on the task's thread (the
 * callback, when it is a Callable), then hands it to the task's listener and worker on the main
 * thread. A failure goes to the callback's onError; an interrupted (cancelled) task reports
 * nothing.
 */
public final class WorkerRunnable implements Runnable {
    public final CancelableThreadTask task;
    public final int kind;

    public WorkerRunnable(CancelableThreadTask task, int kind) {
        this.task = task;
        this.kind = kind;
    }

    @Override
    public void run() {
        final TaskCallback callback = task.callback;
        final Object result;
        try {
            result = callback instanceof Callable ? ((Callable<?>) callback).call() : null;
        } catch (Throwable error) {
            if (!Thread.currentThread().isInterrupted()) {
                CancelableThreadTask.mainHandler.post(() -> callback.onError(error));
            }
            return;
        }
        if (Thread.currentThread().isInterrupted()) {
            return;
        }
        CancelableThreadTask.mainHandler.post(() -> {
            if (task.listener != null) {
                task.listener.onResult(result);
            }
            if (task.worker != null) {
                task.worker.onResult(result);
            }
            callback.onComplete();
        });
    }
}
