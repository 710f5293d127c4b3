package unnamed;

/**
 * Columns tab of the pictogram panel: how many icons stand in one row, 1 to 20
 * (EditorConfig.pictogramColumnCount).
 */
public class PictogramColumnsFragment extends SeekBarPanelFragment {

    @Override
    public int minValue() {
        return 1;
    }

    @Override
    public int maxValue() {
        return 20;
    }

    @Override
    public int titleRes() {
        return com.rollerbannermaker.R.string.btnColumns;
    }

    @Override
    public int currentValue() {
        return EditorConfig.pictogramColumnCount;
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.pictogramColumnCount = value;
        EditorFragment editor = editor();
        if (editor != null) editor.applyStickerColumns(value);
    }
}
