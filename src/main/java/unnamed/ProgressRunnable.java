package unnamed;

import android.os.Handler;

/**
 * The {@code mode} field is used by {@link #run()} to select the action:
 *
 * <ul>
 *   <li>{@code mode == -1}: nothing (no zoom seek bar)
 *   <li>{@code mode == 0}: set the seek bar progress to the default value
 *   <li>{@code mode == 1}: set the seek bar progress to 300
 *   <li>{@code else}: handle the pressed action and re-post the repeat action
 * </ul>
 */
public final class ProgressRunnable implements Runnable {
    public final int mode;
    public final ZoomSeekBarFragment host;

    public ProgressRunnable(ZoomSeekBarFragment host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    /**
     * The background options panel's pending task: it has no zoom seek bar, so running it does
     * nothing (mode -1); the panel only removes it from its handler on teardown.
     */
    public ProgressRunnable(BackgroundOptionsFragment owner) {
        this.mode = -1;
        this.host = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ZoomSeekBarFragment zoomSeekBarFragment = this.host;
        if (zoomSeekBarFragment == null) {
            return;
        }
        switch (this.mode) {
            case 0:
                zoomSeekBarFragment.seekBar.setProgress(AppConstants.DEFAULT_PROGRESS);
                return;
            case 1:
                zoomSeekBarFragment.seekBar.setProgress(300);
                return;
            // This path is the press-and-hold repeat. Each run applies one step and then schedules
            // the next.
            default:
                int i = zoomSeekBarFragment.pressedAction;
                if (i == zoomSeekBarFragment.actionZoomIn) {
                    zoomSeekBarFragment.zoomIn();
                } else if (i == 0 && zoomSeekBarFragment.seekBar != null) {
                    zoomSeekBarFragment.seekBar.setProgress(Math.max(0, zoomSeekBarFragment.seekBar.getProgress() - 1));
                    zoomSeekBarFragment.updateValue(zoomSeekBarFragment.seekBar.getProgress());
                }
                // The handler is created lazily on the calling thread's looper.
                if (zoomSeekBarFragment.handler == null) {
                    zoomSeekBarFragment.handler = new Handler();
                }
                Handler handler = zoomSeekBarFragment.handler;
                // A single repeat instance is reused, so one removeCallbacks with that instance
                // stops the loop.
                if (zoomSeekBarFragment.repeatRunnable == null) {
                    zoomSeekBarFragment.repeatRunnable = new ProgressRunnable(zoomSeekBarFragment, 2);
                }
                // Each run reposts itself after repeatDelayMillis, and it keeps repeating until it
                // is removed from the handler.
                handler.postDelayed(zoomSeekBarFragment.repeatRunnable, zoomSeekBarFragment.repeatDelayMillis);
                return;
        }
    }
}
