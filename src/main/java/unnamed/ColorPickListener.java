package unnamed;

/**
 * Gives the colour picked with the eyedropper to the page editor, which applies it to the current
 * sticker.
 */
public class ColorPickListener implements ColorPickerView.OnColorPickerListener {

    private final StickerEditorFragment editor;

    public ColorPickListener(StickerEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onColorPicked(int color) {
        if (editor != null) {
            editor.applyStickerColor(color);
        }
    }
}
