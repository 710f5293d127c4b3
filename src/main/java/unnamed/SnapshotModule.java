package unnamed;

/**
 * The parts a snapshot is built from, as a module provides them: four sources, the start and end
 * states and the clock.
 */
public final class SnapshotModule {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object startState;
    public Object endState;
    public Object clock;
}
