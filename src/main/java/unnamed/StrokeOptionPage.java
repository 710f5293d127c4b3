package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * List page of the text stroke settings, chosen by the "mode" argument: the colour page
 * offers the solid and the custom colour picker; the style page sets the stroke to a line,
 * dashes or dots (style 1, 2, 3).
 */
public class StrokeOptionPage extends OptionListPanelFragment {

    public static final int MODE_COLOR = 1;
    public static final int MODE_STYLE = 2;

    public int mode = MODE_COLOR;

    /** A page for mode, applying to editor. */
    public static StrokeOptionPage newInstance(int mode, EditorFragment editor) {
        StrokeOptionPage page = new StrokeOptionPage();
        Bundle args = new Bundle();
        args.putInt("mode", mode);
        page.setArguments(args);
        page.editorFragment = editor;
        return page;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) mode = getArguments().getInt("mode", MODE_COLOR);
    }

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        if (mode == MODE_COLOR) {
            list.add(new OptionListAdapter.Option(getString(com.rollerbannermaker.R.string.btnSolid), "1"));
            OptionListAdapter.Option custom = new OptionListAdapter.Option(getString(com.rollerbannermaker.R.string.color), "2");
            custom.pro = true;
            list.add(custom);
        } else {
            list.add(new OptionListAdapter.Option("\u2014\u2014", "1"));
            list.add(new OptionListAdapter.Option("- - -", "2"));
            list.add(new OptionListAdapter.Option("\u00B7 \u00B7 \u00B7", "3"));
        }
        return list;
    }

    @Override
    public String currentValue() {
        if (mode == MODE_COLOR) return null;
        if (EditorConfig.strokeDots == 1) return "3";
        if (EditorConfig.strokeDash == 1) return "2";
        return "1";
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        int value = Integer.parseInt(option.value);
        if (mode == MODE_COLOR) {
            EditorFragment editor = editor();
            if (editor != null) editor.pickStrokeColor(value);
            return;
        }
        EditorConfig.strokeLine = value == 1 ? 1 : 0;
        EditorConfig.strokeDash = value == 2 ? 1 : 0;
        EditorConfig.strokeDots = value == 3 ? 1 : 0;
        TextSticker text = currentTextSticker();
        if (text != null) {
            // The options are 1 line, 2 dash, 3 dots; the text's styles 0 line, 1 dashes, 2 dots.
            text.setStrokeStyle(value - 1);
            text.resizeText();
            redrawStickers();
        }
    }
}
