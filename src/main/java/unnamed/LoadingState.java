package unnamed;

/**
 * A load is under way, at the given progress (0 to 100).
 */
public final class LoadingState extends LoadState {
    public LoadingState(float progress) {
        super(progress);
    }

    @Override
    public String toString() {
        return "Loading(" + progress + ")";
    }
}
