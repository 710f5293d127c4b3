/*
 * Turns a percent slider into the selected sticker's alpha: each move is stored in EditorConfig,
 * scaled to 0 to 255, set on the current sticker and followed by a redraw.
 */
package unnamed;

/**
 * Opacity tab of the pictogram panel: 0 to 100 percent, EditorConfig.pictogramOpacity,
 * applied to the selected pictogram.
 */
public class PictogramOpacityFragment extends SeekBarPanelFragment {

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
        return com.rollerbannermaker.R.string.btnOpacity;
    }

    @Override
    public int currentValue() {
        return Math.round(EditorConfig.pictogramOpacity);
    }

    @Override
    public String formatValue(int value) {
        return value + "%";
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.pictogramOpacity = value;
        Sticker sticker = currentSticker();
        if (sticker != null) {
            // Percent to alpha, for example 50 gives round(127.5) = 128 and 100 gives 255.
            sticker.setAlpha(Math.round(value * 255f / 100f));
            redrawStickers();
        }
    }
}
