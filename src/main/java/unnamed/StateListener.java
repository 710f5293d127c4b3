package unnamed;

/** Told about a screen's state changes: nothing is pending, the view must be redrawn, or the screen should close. */
public interface StateListener {
    default void onIdle() {
    }

    default void refreshView() {
    }

    default void finishActivity() {
    }
}
