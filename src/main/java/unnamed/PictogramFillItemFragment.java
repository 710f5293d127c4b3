package unnamed;

/**
 * Fill items tab of the pictogram panel: how many of the icons are drawn filled (in the
 * first colour), 0 to 100 (EditorConfig.pictogramFillItemCount); the rest use the second.
 */
public class PictogramFillItemFragment extends SeekBarPanelFragment {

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
        return com.rollerbannermaker.R.string.btnFillItem;
    }

    @Override
    public int currentValue() {
        return EditorConfig.pictogramFillItemCount;
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.pictogramFillItemCount = value;
        EditorFragment editor = editor();
        if (editor != null) editor.applyMenuIndex(value);
    }
}
