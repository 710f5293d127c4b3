package unnamed;

/**
 * Blur tab of the editor's background panel: 0 to 100, EditorConfig.backgroundBlur; the editor
 * blurs the page background as the slider moves.
 */
public class BlurFragment extends SeekBarPanelFragment {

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
        return com.rollerbannermaker.R.string.btnBlur;
    }

    @Override
    public int currentValue() {
        return EditorConfig.backgroundBlur;
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.backgroundBlur = value;
        if (!finished) return;
        EditorFragment editor = editor();
        if (editor != null) editor.setBackgroundBlur(value);
    }

    /** Applies the shown blur again (after the background changed). */
    public void applyBlur() {
        refreshUi();
        EditorFragment editor = editor();
        if (editor != null && getView() != null) editor.setBackgroundBlur(value());
    }
}
