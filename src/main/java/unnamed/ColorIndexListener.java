package unnamed;

/**
 * A colour of a colour list was picked, by its index or value.
 */
public interface ColorIndexListener {
    default void onColorIndexChanged(int index) {
    }
}
