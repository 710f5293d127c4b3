package unnamed;

/**
 * Settings of the editor's blur filter. A new size is stored at once and applied by execute(),
 * which the filter's change task (TaskRunner kinds 27 and 28) runs on the drawing thread before
 * the next frame, so the image never draws with a half-updated blur.
 */
public class BlurParams {
    /** Size asked for, as a fraction of the image (0..1). */
    public float blurSize = 1f;
    /** Size the filter draws with; follows blurSize once execute() has run. */
    public float appliedSize = 1f;
    private Runnable changeListener;

    public void setRadius(float radius) {
        this.blurSize = radius;
        if (changeListener != null) {
            changeListener.run();
        }
    }

    /** Task that applies a changed size on the drawing thread. */
    public void setChangeListener(Runnable listener) {
        this.changeListener = listener;
    }

    public void execute() {
        appliedSize = Math.max(0f, blurSize);
    }
}
