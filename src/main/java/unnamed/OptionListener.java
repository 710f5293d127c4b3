package unnamed;

/** Choices made in an editor option panel: a selection, a tab, the pattern picker, a colour with its opacity. */
public interface OptionListener {
    default void showSelection(String value) {
    }

    default void onTabChanged(String tab) {
    }

    default void openPatternPicker() {
    }

    default void onColorChanged(int color, int alpha) {
    }
}
