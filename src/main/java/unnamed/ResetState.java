package unnamed;

/**
 * A load was reset and may start again with any state.
 */
public final class ResetState extends LoadState {
    public ResetState() {
        super(0f);
    }

    @Override
    public String toString() {
        return "Reset";
    }
}
