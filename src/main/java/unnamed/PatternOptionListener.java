package unnamed;

/**
 * The background pattern page: open the pattern catalogue, or apply a pattern chosen by text.
 */
public interface PatternOptionListener {
    default void openBackgroundPatternPicker() {
    }

    default void onTextSubmitted(String value) {
    }
}
