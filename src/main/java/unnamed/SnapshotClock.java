package unnamed;

/**
 * The clock a snapshot is timed by (wall time in milliseconds).
 */
public interface SnapshotClock {
    SnapshotClock SYSTEM = System::currentTimeMillis;

    long getTime();
}
