package unnamed;

import android.os.Bundle;

/**
 * Opacity page of the text, image and frame panels: 0 to 100 percent for the selected sticker.
 * The image panel passes the sticker's opacity as the "opacity" argument; the others read
 * EditorConfig.opacity, which the panel filled from the sticker.
 */
public class OpacityFragment extends SeekBarPanelFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null && args.containsKey("opacity")) {
            EditorConfig.opacity = args.getInt("opacity");
        }
    }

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
        return (int) Math.round(EditorConfig.opacity);
    }

    @Override
    public String formatValue(int value) {
        return value + "%";
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorConfig.opacity = value;
        TextSticker text = currentTextSticker();
        if (text != null) {
            // Text alpha is 0..255.
            text.setAlpha(Math.round(value * 255f / 100f));
            redrawStickers();
            return;
        }
        EditorFragment editor = editor();
        if (editor != null) editor.setStickerOpacity(Math.round(value * 255f / 100f));
    }
}
