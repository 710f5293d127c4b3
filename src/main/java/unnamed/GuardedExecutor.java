package unnamed;

/**
 * Settings of an image-loading worker thread: with enableStrictMode, network access on the thread
 * is fatal (TaskRunner2 kind 14 applies this before running the task).
 */
public class GuardedExecutor {
    public final boolean enableStrictMode;

    public GuardedExecutor(boolean enableStrictMode) {
        this.enableStrictMode = enableStrictMode;
    }
}
