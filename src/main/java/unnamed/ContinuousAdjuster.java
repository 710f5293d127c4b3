package unnamed;

import android.os.Handler;
import android.widget.ProgressBar;

/**
 * Changes a value shown on a progress bar while a plus (incrementDirection: +2) or minus (0: -2)
 * button is held (DispatchRunnable's default kind); listener hears each new value.
 */
public class ContinuousAdjuster {
    public ProgressBar progressBar;
    public int pressedDirection = -1;
    public int incrementDirection = 1;
    public long delay = 100L;
    public Handler handler;
    public Runnable runnable;
    public ResultCallback listener;

    public ContinuousAdjuster(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void increment() {
        if (progressBar != null && progressBar.getProgress() < progressBar.getMax()) {
            setProgressValue(progressBar.getProgress() + 2);
        }
    }

    /** Sets the value, kept between 0 and the bar's maximum. */
    public void setProgressValue(int value) {
        if (progressBar == null) {
            return;
        }
        int clamped = Math.max(0, Math.min(progressBar.getMax(), value));
        progressBar.setProgress(clamped);
        if (listener != null) {
            listener.onResult(clamped);
        }
    }

    public void press(int direction) {
        pressedDirection = direction;
        if (handler == null) {
            handler = new Handler();
        }
        handler.post(new DispatchRunnable(this, 29));
    }

    public void release() {
        pressedDirection = -1;
        if (handler != null && runnable != null) {
            handler.removeCallbacks(runnable);
        }
    }
}
