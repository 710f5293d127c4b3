package unnamed;

/** Told which item of a list or pager the user picked, and where a list should scroll to. */
public interface CheckListener {
    default void selectItemAt(int position) {
    }

    default void setScrollPosition(int position) {
    }

    /** The item at position now shows angle and offset values taken from item. */
    default void updateAngleAndOffset(int position, Object item) {
    }
}
