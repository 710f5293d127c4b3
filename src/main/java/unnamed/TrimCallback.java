package unnamed;

/**
 * Told when the system asks the app to trim memory (onTrimLevel with the level), what memory to
 * keep (onRetainLevel), and when a cache should be cleared or reset.
 */
public interface TrimCallback {
    default void onTrimLevel(int level) {
    }

    default void onRetainLevel(int level) {
    }

    default void onClear() {
    }

    default void onReset() {
    }
}
