/*
 * The load state before anything has started loading, shared as one instance.
 */
package unnamed;

/**
 * Nothing is loading yet.
 */
public final class IdleState extends LoadState {
    public static final IdleState INSTANCE = new IdleState();

    /**
     * Private, so INSTANCE stays the only one.
     */
    private IdleState() {
        super(0f);
    }

    @Override
    public String toString() {
        return "Idle";
    }
}
