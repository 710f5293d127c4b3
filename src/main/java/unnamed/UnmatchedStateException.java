package unnamed;

/**
 * Thrown when a load state is of no known kind.
 */
public final class UnmatchedStateException extends IllegalStateException {
    public UnmatchedStateException() {
        super("Unknown load state");
    }
}
