package unnamed;

/**
 * The state of a download or load: idle, reset, loading (with its progress) or completed.
 */
public abstract class LoadState {
    /** Progress of a load, 0 to 100; 0 for states without progress. */
    public final float progress;

    protected LoadState(float progress) {
        this.progress = progress;
    }
}
