package unnamed;

/**
 * Size page of the text and frame panels: a slider for the selected sticker's size. For text it
 * is the font size in dp (6 to 260, EditorConfig.textSize, the range SettingsHolder clamps to);
 * for a frame it is the slider value the editor scales the sticker by (10 to 200).
 */
public class ZoomFragment extends SeekBarPanelFragment {

    @Override
    public int minValue() {
        return inTextPanel() ? 6 : 10;
    }

    @Override
    public int maxValue() {
        return inTextPanel() ? 260 : 200;
    }

    @Override
    public int titleRes() {
        return com.rollerbannermaker.R.string.btnControlZoom;
    }

    @Override
    public int currentValue() {
        if (inTextPanel()) return (int) Math.round(EditorConfig.textSize);
        return (int) Math.round(EditorConfig.zoomLevel);
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorFragment editor = editor();
        if (inTextPanel()) {
            EditorConfig.textSize = value;
        } else {
            EditorConfig.zoomLevel = value;
        }
        if (editor != null) editor.setStickerSize(value);
    }
}
