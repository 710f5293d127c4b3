package unnamed;

import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Small helpers for the panels' seek bars: step the bar by a number of units within its range,
 * and show its progress in a label.
 */
public final class SeekBarUtils {

    private SeekBarUtils() {
    }

    /** Moves the bar step units up, stopping at its max. */
    public static void moveSeekBarRight(SeekBar bar, int step) {
        if (bar != null) bar.setProgress(Math.min(bar.getMax(), bar.getProgress() + step));
    }

    /** Moves the bar step units down, stopping at 0. */
    public static void moveSeekBarLeft(SeekBar bar, int step) {
        if (bar != null) bar.setProgress(Math.max(0, bar.getProgress() - step));
    }

    /** Shows the bar's progress in label. */
    public static void setProgressText(SeekBar bar, TextView label) {
        if (bar != null && label != null) label.setText(String.valueOf(bar.getProgress()));
    }
}
