package unnamed;

import android.os.Handler;

/**
 * A task repeated while a button is held: every delay milliseconds DispatchRunnable runs it again;
 * at step maxStep it calls onComplete, at step 0 onReset (each runs the action given for it, if any).
 */
public class RepeatTaskB {
    public int step;
    public int maxStep;
    public long delay = 100L;
    public Handler handler;
    public Runnable runnable;
    public Runnable onCompleteAction;
    public Runnable onResetAction;

    public void onComplete() {
        if (onCompleteAction != null) {
            onCompleteAction.run();
        }
    }

    public void onReset() {
        if (onResetAction != null) {
            onResetAction.run();
        }
    }

    /** Starts the repetition. */
    public void start() {
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(new DispatchRunnable(this, 17));
    }

    /** Stops the repetition. */
    public void stop() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
