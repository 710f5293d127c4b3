package unnamed;

/**
 * Total items tab of the pictogram panel: how many icons the pictogram shows, 1 to 100
 * (EditorConfig.pictogramTotalItem).
 */
public class PictogramTotalItemFragment extends SeekBarPanelFragment {

    @Override
    public int minValue() {
        return 1;
    }

    @Override
    public int maxValue() {
        return 100;
    }

    @Override
    public int titleRes() {
        return com.rollerbannermaker.R.string.btnTotalItem;
    }

    @Override
    public int currentValue() {
        return EditorConfig.pictogramTotalItem;
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.pictogramTotalItem = value;
        EditorFragment editor = editor();
        if (editor != null) editor.applyTotalItems(value);
    }
}
