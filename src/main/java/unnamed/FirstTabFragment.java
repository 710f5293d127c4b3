package unnamed;

/**
 * Mask page of the image and frame panels: erase or restore parts of the selected image with
 * a brush. Moving the slider (brush size 1 to 100) puts the editor into mask drawing mode with
 * that brush size.
 */
public class FirstTabFragment extends SeekBarPanelFragment {

    /** Brush size last chosen; kept for the next time the page opens. */
    public static int brushSize = 30;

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
        return com.rollerbannermaker.R.string.btnMask;
    }

    @Override
    public int currentValue() {
        return brushSize;
    }

    @Override
    public void applyValue(int value, boolean finished) {
        brushSize = value;
        if (!finished) return;
        EditorFragment editor = editor();
        if (editor != null) editor.applyMaskingBrush(value);
    }
}
