package unnamed;

/**
 * A named state a snapshot starts or ends in.
 */
public final class SnapshotState {
    public final String name;

    public SnapshotState(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
