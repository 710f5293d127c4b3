package unnamed;

import java.util.List;

/**
 * Solid tab of the page border settings in the background panel: swatches for the border's
 * colour. A tap gives the editor the colour (no gradient, no texture) at the border's
 * intensity level.
 */
public class SolidColorFragment extends OptionListPanelFragment {

    /** Border colour last picked here; 0 for none. */
    public static int selectedColor;

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        return ColorPalette.options();
    }

    @Override
    public String currentValue() {
        return selectedColor == 0 ? null : String.valueOf(selectedColor);
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        selectedColor = option.color != null ? option.color : 0;
        BackgroundBorderState.isTextureMode = false;
        EditorFragment editor = editor();
        if (editor != null) editor.updateBackground(selectedColor, null, "", BackgroundBorderState.intensityLevel);
    }

    /** Marks the border colour again after the border changed elsewhere. */
    public void refreshContent() {
        refreshUi();
    }
}
