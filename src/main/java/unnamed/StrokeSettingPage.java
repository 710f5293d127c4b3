/*
 * The mode taken from the arguments in onCreate picks the slider's range, its starting value and
 * what a change does. An opacity change goes through the editor when one is attached, and
 * otherwise is only stored in EditorConfig. A width change is stored and then applied to the
 * current text sticker, which is resized and redrawn.
 */
package unnamed;

import android.os.Bundle;

/**
 * Slider page of the text stroke settings: the stroke's width (1 to 50, EditorConfig
 * strokeWidth, drawn at a twelfth) or its opacity (0 to 100, EditorConfig.strokeOpacity),
 * chosen by the "mode" argument.
 */
public class StrokeSettingPage extends SeekBarPanelFragment {

    public static final int MODE_WIDTH = 1;
    public static final int MODE_OPACITY = 2;

    public int mode = MODE_WIDTH;

    /** A page for mode, applying to editor. */
    public static StrokeSettingPage newInstance(int mode, EditorFragment editor) {
        StrokeSettingPage page = new StrokeSettingPage();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        page.setArguments(args);
        page.editorFragment = editor;
        return page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments or a missing key keep width, and any value other than MODE_OPACITY
        // also behaves as width.
        if (getArguments() != null) mode = getArguments().getInt("mode", MODE_WIDTH);
    }

    @Override
    public int minValue() {
        return mode == MODE_OPACITY ? 0 : 1;
    }

    @Override
    public int maxValue() {
        return mode == MODE_OPACITY ? 100 : 50;
    }

    @Override
    public int currentValue() {
        // The stored values are rounded to the nearest int so the slider can show them.
        return mode == MODE_OPACITY ? (int) Math.round(EditorConfig.strokeOpacity) : (int) Math.round(EditorConfig.strokeWidth);
    }

    @Override
    public void applyValue(int value, boolean finished) {
        EditorFragment editor = editor();
        if (mode == MODE_OPACITY) {
            if (editor != null) editor.setStrokeOpacity(value);
            else EditorConfig.strokeOpacity = value;
            return;
        }
        EditorConfig.strokeWidth = value;
        TextSticker text = currentTextSticker();
        if (text != null) {
            // Float division by 12 means 24 gives 2.0 and the top value 50 gives about 4.17.
            text.setStrokeSize(value / 12.0F);
            text.resizeText();
            redrawStickers();
        }
    }
}
