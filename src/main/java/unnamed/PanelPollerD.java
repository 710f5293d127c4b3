package unnamed;

import android.os.Handler;

/**
 * Repeat state of a held two-way control: while held, each tick (ActionRunnable kind 27) runs the
 * upper action at maxPosition and the lower action at 0, then posts itself again after
 * repeatDelay ms.
 */
public class PanelPollerD {
    public Handler handler;
    public ActionRunnable repeatRunnable;
    public long repeatDelay = 100;
    public int position;
    public int maxPosition = 1;
    private final Runnable upperAction;
    private final Runnable lowerAction;

    public PanelPollerD(Runnable upperAction, Runnable lowerAction) {
        this.upperAction = upperAction;
        this.lowerAction = lowerAction;
    }

    public void onUpperBound() {
        if (upperAction != null) {
            upperAction.run();
        }
    }

    public void onLowerBound() {
        if (lowerAction != null) {
            lowerAction.run();
        }
    }
}
