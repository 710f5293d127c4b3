/*
 * A Runnable bound to a ProgressControlFragment, with two jobs chosen by kind. Kind 0 sets the
 * fragment's progress bar from EditorConfig.progressValue, converted by toProgress and doubled.
 * Any other kind calls onReachedMax or onReachedMin at the ends of the range. It then queues the
 * fragment's cached kind 1 runner on its handler, creating the handler and the runner lazily.
 */
package unnamed;

import android.os.Handler;
import android.widget.ProgressBar;

public final class ProgressUpdater implements Runnable {
    public final int kind;
    public final ProgressControlFragment owner;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:  {
                ProgressBar seekBar = this.owner.progressBar;
                if (seekBar != null) {
                    seekBar.setProgress((int)(ProgressControlFragment.toProgress(EditorConfig.progressValue) * 2.0f));
                }
                return;
            }
        }
        ProgressControlFragment seekBar = this.owner;
        if (seekBar.progress == seekBar.maxProgress) {
            seekBar.onReachedMax();
        } else if (seekBar.progress == 0) {
            seekBar.onReachedMin();
        }
        if (seekBar.handler == null) {
            seekBar.handler = new Handler();
        }
        if (seekBar.repeatRunnable == null) {
            seekBar.repeatRunnable = new ProgressUpdater(seekBar, 1);
        }
        // Each run posts the same runner again after repeatDelay milliseconds, so it keeps running
        // at that interval.
        seekBar.handler.postDelayed(seekBar.repeatRunnable, seekBar.repeatDelay);
        return;
    }

    public ProgressUpdater(ProgressControlFragment a1, int a2) {

        super();
        this.kind = a2;
        this.owner = a1;
    }
}
