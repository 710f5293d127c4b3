package unnamed;

/**
 * Size page of the image panel: a 10 to 200 slider for the selected sticker's size (the
 * editor keeps the sticker's aspect ratio); the value lives in EditorConfig.zoomLevel.
 */
public class SubEditorFragment extends SeekBarPanelFragment {

    @Override
    public int minValue() {
        return 10;
    }

    @Override
    public int maxValue() {
        return 200;
    }

    @Override
    public int titleRes() {
        return com.rollerbannermaker.R.string.btnControlZoom;
    }

    @Override
    public int currentValue() {
        return EditorConfig.zoomLevel > 0 ? EditorConfig.zoomLevel : 100;
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.zoomLevel = value;
        EditorFragment editor = editor();
        if (editor != null) editor.setStickerSize(value);
    }
}
