/*
 * Holds four value sources, a start and an end state, and a clock, and stamps the moment of
 * construction in takenAt; the sources are stored here and never read.
 */
package unnamed;

/**
 * The values of four sources read at one time, between a start and an end state.
 */
public final class Snapshot {
    public final SnapshotSource first;
    public final SnapshotSource second;
    public final SnapshotSource third;
    public final SnapshotSource fourth;
    public final SnapshotState startState;
    public final SnapshotState endState;
    public final SnapshotClock clock;
    public final long takenAt;

    public Snapshot(SnapshotSource first, SnapshotSource second, SnapshotSource third, SnapshotSource fourth,
            SnapshotState startState, SnapshotState endState, SnapshotClock clock) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.startState = startState;
        this.endState = endState;
        this.clock = clock;
        // Read once, so takenAt stays fixed. Without a clock it falls back to the system wall time
        // in milliseconds.
        this.takenAt = clock != null ? clock.getTime() : System.currentTimeMillis();
    }
}
