package unnamed;

/** App-wide constants. */
public final class AppConstants {
    /** Middle position of the zoom seek bar (range 0 to 300), the 100 % zoom. */
    public static final int DEFAULT_PROGRESS = 150;

    private AppConstants() {
    }
}
