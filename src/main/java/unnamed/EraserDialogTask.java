package unnamed;

import com.ui.eraser.EraserActivity;

public final class EraserDialogTask implements Runnable {
    public final int mode;
    public final EraserActivity activity;

    public EraserDialogTask(EraserActivity eraserActivity, int mode) {
        this.mode = mode;
        this.activity = eraserActivity;
    }

    /**
     * Mode 0 calls handleStopPause. Any other mode saves the eraser canvas, found by its class
     * name as tag. If that fragment isn't added, it does nothing.
     */
    @Override
    public final void run() {
        EraserActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.handleStopPause();
                return;
            default:
                EditCanvas fragment = (EditCanvas) activity.getSupportFragmentManager().findFragmentByTag(EditCanvas.class.getName());
                if (fragment != null) {
                    new StrokeListLoadTask(fragment, 1).execute(new Void[0]);
                }
                return;
        }
    }
}
