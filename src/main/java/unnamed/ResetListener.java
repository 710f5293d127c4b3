package unnamed;

/**
 * Told that a value was reset (called with no data).
 */
public interface ResetListener {
    default void onVoid() {
    }
}
