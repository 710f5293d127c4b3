package unnamed;

/**
 * Told when the intro (or a sheet over it) was dismissed, so the app goes on.
 */
public interface IntroDismissListener {
    default void onDismissed() {
    }
}
