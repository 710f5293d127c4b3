package unnamed;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Blend page of the image and frame panels: the blend modes (None, Multiply, Screen, Overlay,
 * Darken, Lighten, Difference, Exclusion, Hardlight, Softlight, Color) for the selected
 * sticker. A tap applies the mode (EditorConfig.blendMode).
 */
public class FragmentHolder extends OptionListPanelFragment {

    public static final String[] BLEND_MODES = {"None", "Multiply", "Screen", "Overlay", "Darken", "Lighten",
            "Difference", "Exclusion", "Hardlight", "Softlight", "Color"};

    /** True when the editor has a page to blend on. */
    public boolean hasEditorFragment() {
        EditorFragment editor = editor();
        return editor != null && editor.hasEditorFragment();
    }

    /** The editor's current page (see EditorFragment.getEditorFragment). */
    public Fragment getEditorFragment() {
        EditorFragment editor = editor();
        return editor != null ? editor.getEditorFragment() : null;
    }

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        for (String mode : BLEND_MODES) {
            OptionListAdapter.Option option = new OptionListAdapter.Option(mode, mode);
            option.pro = !"None".equals(mode);
            list.add(option);
        }
        return list;
    }

    @Override
    public String currentValue() {
        return EditorConfig.blendMode;
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        EditorConfig.blendMode = option.value;
        StickerEditorFragment page = pageEditor();
        if (page != null && page.stickerView2 != null) {
            page.stickerView2.setBlendModeOnCurrentSticker(option.value);
            page.stickerView2.invalidate();
        }
    }
}
