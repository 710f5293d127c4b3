package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Blend tab of the editor's background panel: the blend modes of the background overlay
 * (EditorConfig.backgroundBlendName). A tap applies the mode with the overlay's opacity
 * (EditorConfig.backgroundBlendOpacity) as a background option.
 */
public class BlendFragment extends OptionListPanelFragment {

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        for (String mode : FragmentHolder.BLEND_MODES) {
            OptionListAdapter.Option option = new OptionListAdapter.Option(mode, mode);
            option.pro = !"None".equals(mode);
            list.add(option);
        }
        return list;
    }

    @Override
    public String currentValue() {
        String name = EditorConfig.backgroundBlendName;
        return name == null || name.isEmpty() ? "None" : name;
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        EditorConfig.backgroundBlendName = "None".equals(option.value) ? "" : option.value;
        applyBlend();
    }

    /** Applies the chosen blend mode to the background again. */
    public void applyBlend() {
        refreshUi();
        EditorFragment editor = editor();
        if (editor != null) {
            editor.applyBackgroundOption(EditorConfig.backgroundBlendOpacity, EditorConfig.backgroundBlendName, false);
        }
    }
}
