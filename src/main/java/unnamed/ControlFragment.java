package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Bullets page of the text panel: the symbols a text's lines can start with (none, dot,
 * circle, square, arrow, check, star). A tap hands the symbol to the editor, which puts it
 * before each line of the selected text; the text's bullet (EditorConfig.bullet) is marked.
 */
public class ControlFragment extends OptionListPanelFragment {

    public static final String[] BULLETS = {"", "\u2022", "\u25E6", "\u25AA", "\u27A4", "\u2713", "\u2605"};

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        for (String bullet : BULLETS) {
            list.add(new OptionListAdapter.Option(bullet.isEmpty() ? "\u2205" : bullet, bullet));
        }
        return list;
    }

    @Override
    public String currentValue() {
        return EditorConfig.bullet == null ? "" : String.valueOf(EditorConfig.bullet);
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        EditorConfig.bullet = option.value;
        EditorFragment editor = editor();
        if (editor != null) editor.selectBullet(option.value);
    }

    /** Marks the selected text's bullet again. */
    public void refreshSelection() {
        refreshUi();
    }
}
