package unnamed;

/**
 * Line spacing page of the text panel: extra space between lines, 0 to 100,
 * EditorConfig.lineSpacing, applied to the selected text sticker.
 */
public class LineSpacingFragment extends SeekBarPanelFragment {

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
        return com.rollerbannermaker.R.string.btnLineSpacing;
    }

    @Override
    public int currentValue() {
        return (int) Math.round(EditorConfig.lineSpacing);
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.lineSpacing = value;
        TextSticker text = currentTextSticker();
        if (text != null) {
            text.setLineSpacing(value);
            text.resizeText();
            redrawStickers();
        }
    }
}
