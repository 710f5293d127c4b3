package unnamed;

/**
 * A load finished; the state does not change any more.
 */
public final class CompletedState extends LoadState {
    public CompletedState() {
        super(100f);
    }

    @Override
    public String toString() {
        return "Completed";
    }
}
