package unnamed;

/**
 * Told when an observed value changed (such as a fragment's view becoming visible).
 */
public interface ValueObserver {
    default void onFragmentVisibilityChanged(Object value) {
    }
}
