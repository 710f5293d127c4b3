package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class CancelableThreadTask {
    /**
     * Bound to the main looper, so runnables posted here run on the main thread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TaskCallback callback;
    public ResultCallback listener;
    /** Also told the result on the main thread, after listener (execute's second step). */
    public ResultCallback worker;
    public Thread thread;
    public Object lock;

    public void cancel() {
        if (this.callback != null) {
            Thread thread = this.thread;
            if (thread != null) thread.interrupt();
        }
    }

    /**
     * Does nothing while callback is null. Each call starts a new thread and replaces the stored
     * one.
     */
    public void start() {
        if (this.callback != null) {
            this.thread = new Thread(new WorkerRunnable(this, 0));
            this.thread.start();
        }
    }

    /** Same as start. */
    public void start2() {
        start();
    }

    /** Same as start: the work runs on a new thread, listener and worker get the result. */
    public void execute() {
        start();
    }
}
