/*
 * Maps a 0 to 100 slider onto the pictogram's horizontal spacing: SeekBarPanelFragment reads the
 * bounds, title and current value from these methods, and each move lands in applyValue.
 */
package unnamed;

/**
 * Horizontal spacing tab of the pictogram panel: space between icons in a row, 0 to 100
 * (EditorConfig.pictogramHorizontalSpacing).
 */
public class PictogramHorizontalSpacingFragment extends SeekBarPanelFragment {

    @Override
    public int minValue() {
        return 0;
    }

    @Override
    public int maxValue() {
        return 100;
    }

    @Override
    public int titleRes() {
        return com.rollerbannermaker.R.string.btnSpacingHorizontal;
    }

    @Override
    public int currentValue() {
        return EditorConfig.pictogramHorizontalSpacing;
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.pictogramHorizontalSpacing = value;
        EditorFragment editor = editor();
        // With no editor attached, only the stored EditorConfig value changes.
        if (editor != null) editor.applyItemSpacing(value, 1);
    }
}
