package unnamed;

/**
 * Rotation page of the text, image and frame panels: a 0 to 360 degree slider that turns the
 * selected sticker in the plane. The text panel keeps the angle in EditorConfig.textAngle, the
 * frame panel in EditorConfig.imageAngle, the image panel in EditorConfig.angle.
 */
public class RotationFragment extends SeekBarPanelFragment {

    @Override
    public int minValue() {
        return 0;
    }

    @Override
    public int maxValue() {
        return 360;
    }

    @Override
    public int titleRes() {
        return com.rollerbannermaker.R.string.btnControlRotation;
    }

    @Override
    public int currentValue() {
        if (inTextPanel()) return (int) Math.round(EditorConfig.textAngle);
        if (inFramePanel()) return (int) Math.round(EditorConfig.imageAngle);
        return (int) Math.round(EditorConfig.angle);
    }

    @Override
    public String formatValue(int value) {
        return value + "\u00B0";
    }

    @Override
    public void applyValue(int value, boolean finished) {
        if (inTextPanel()) EditorConfig.textAngle = value;
        else if (inFramePanel()) EditorConfig.imageAngle = value;
        else EditorConfig.angle = value;
        StickerEditorFragment page = pageEditor();
        if (page != null && page.stickerView2 != null && page.stickerView2.getCurrentSticker() != null) {
            page.stickerView2.rotateCurrentSticker(value);
            page.stickerView2.invalidate();
        }
    }
}
