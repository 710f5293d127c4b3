package unnamed;

/**
 * Vertical spacing tab of the pictogram panel: space between rows, 0 to 100
 * (EditorConfig.pictogramVerticalSpacing).
 */
public class PictogramVerticalSpacingFragment extends SeekBarPanelFragment {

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
        return com.rollerbannermaker.R.string.btnSpacingVertical;
    }

    @Override
    public int currentValue() {
        return EditorConfig.pictogramVerticalSpacing;
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.pictogramVerticalSpacing = value;
        EditorFragment editor = editor();
        if (editor != null) editor.applyItemSpacing(value, 2);
    }
}
