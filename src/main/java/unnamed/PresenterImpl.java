package unnamed;

import java.util.List;

/**
 * Solid tab of the image panel's colour page: swatches for the selected sticker's colour
 * (EditorConfig.stickerColor). A tap closes any open colour editor and colours the selected
 * image.
 */
public class PresenterImpl extends OptionListPanelFragment {

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        return ColorPalette.options();
    }

    @Override
    public String currentValue() {
        try {
            String hex = EditorConfig.stickerColor;
            return hex == null || hex.isEmpty() ? null : String.valueOf(android.graphics.Color.parseColor(hex));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        int color = option.color != null ? option.color : 0;
        EditorConfig.stickerColor = String.format("#%08X", color);
        EditorFragment editor = editor();
        if (editor != null) {
            editor.closeEditor();
            editor.applyCustomColor(color);
        }
    }

    /** Marks the sticker's colour again (the panel calls it when the sticker changes). */
    public void refreshView() {
        refreshUi();
    }

    /** Same as refreshView, for the activity-level lookup. */
    public void updateView() {
        refreshUi();
    }
}
