package unnamed;

import android.os.Handler;

/**
 * A task repeated while a button is held: every delay milliseconds DispatchRunnable runs it again;
 * at step maxStep it calls onMaxStep, at step 0 onStart (each runs the action given for it, if any).
 */
public class RepeatTaskC {
    public int step;
    public int maxStep;
    public long delay = 100L;
    public Handler handler;
    public Runnable runnable;
    public Runnable onMaxStepAction;
    public Runnable onStartAction;

    public void onMaxStep() {
        if (onMaxStepAction != null) {
            onMaxStepAction.run();
        }
    }

    public void onStart() {
        if (onStartAction != null) {
            onStartAction.run();
        }
    }

    /** Starts the repetition. */
    public void start() {
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(new DispatchRunnable(this, 24));
    }

    /** Stops the repetition. */
    public void stop() {
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
