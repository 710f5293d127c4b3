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
    public Thread thread;
    public Object lock;

    public void cancel() {
        if (this.callback != null) {
            Thread thread = this.thread;
            thread.interrupt();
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
}
