package unnamed;

import java.util.List;

/**
 * Colour page of the text panel: swatches for the selected text's colour
 * (EditorConfig.textColor). A tap closes any open colour editor and colours the selected text.
 */
public class PresenterImpl4 extends OptionListPanelFragment {

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        return ColorPalette.options();
    }

    @Override
    public String currentValue() {
        return String.valueOf(EditorConfig.textColor);
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        int color = option.color != null ? option.color : 0;
        EditorConfig.textColor = color;
        EditorFragment editor = editor();
        if (editor != null) editor.closeEditor();
        TextSticker text = currentTextSticker();
        if (text != null) {
            text.setTextColor(color);
            text.resizeText();
            redrawStickers();
        }
    }
}
