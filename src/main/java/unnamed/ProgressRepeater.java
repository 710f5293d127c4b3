package unnamed;

import android.os.Handler;
import android.widget.ProgressBar;

/**
 * Steps a progress bar by 1 every delay milliseconds while a plus (incrementDirection) or minus
 * (0) button is held (DispatchRunnable kind 28).
 */
public class ProgressRepeater {
    public ProgressBar progressBar;
    /** The held button: incrementDirection, 0, or -1 for none. */
    public int pressedDirection = -1;
    public int incrementDirection = 1;
    public long delay = 100L;
    public Handler handler;
    public Runnable runnable;

    public ProgressRepeater(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void press(int direction) {
        pressedDirection = direction;
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(new DispatchRunnable(this, 28));
    }

    public void release() {
        pressedDirection = -1;
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
