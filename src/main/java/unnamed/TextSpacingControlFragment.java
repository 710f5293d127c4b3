package unnamed;

/**
 * Letter spacing page of the text panel: -10 to 100 (a tenth of an em per 10 steps),
 * EditorConfig.letterSpacing, applied to the selected text sticker.
 */
public class TextSpacingControlFragment extends SeekBarPanelFragment {

    @Override
    public int minValue() {
        return -10;
    }

    @Override
    public int maxValue() {
        return 100;
    }

    @Override
    public int titleRes() {
        return com.rollerbannermaker.R.string.btnLatterSpacing;
    }

    @Override
    public int currentValue() {
        return (int) Math.round(EditorConfig.letterSpacing);
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.letterSpacing = value;
        TextSticker text = currentTextSticker();
        if (text != null) {
            text.setLetterSpacing(value / 100f);
            text.resizeText();
            redrawStickers();
        }
    }
}
