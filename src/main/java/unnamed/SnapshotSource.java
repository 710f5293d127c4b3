package unnamed;

/**
 * One source of values that a snapshot reads (a provider of a current value).
 */
public interface SnapshotSource {
    Object get();
}
