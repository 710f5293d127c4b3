package unnamed;

/**
 * Rotation tab of the pictogram panel: 0 to 360 degrees for the selected pictogram,
 * EditorConfig.pictogramAngle.
 */
public class PictogramRotationFragment extends RotationFragment {

    @Override
    public int currentValue() {
        return Math.round(EditorConfig.pictogramAngle);
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.pictogramAngle = value;
        StickerEditorFragment page = pageEditor();
        if (page != null && page.stickerView2 != null && page.stickerView2.getCurrentSticker() != null) {
            page.stickerView2.rotateCurrentSticker(value);
            page.stickerView2.invalidate();
        }
    }
}
