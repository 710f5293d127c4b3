package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour page of the sticker border settings: the solid colour picker or the gradient picker
 * for the selected sticker's border (EditorFragment.openStickerBorderColorPicker 1, 2).
 */
public class StickerBorderColorPage extends OptionListPanelFragment {

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        list.add(new OptionListAdapter.Option(getString(com.rollerbannermaker.R.string.btnSolid), "1"));
        OptionListAdapter.Option gradient = new OptionListAdapter.Option(getString(com.rollerbannermaker.R.string.btnBgGradient), "2");
        gradient.pro = true;
        list.add(gradient);
        return list;
    }

    @Override
    public String currentValue() {
        return null;
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        EditorFragment editor = editor();
        if (editor != null) editor.openStickerBorderColorPicker(Integer.parseInt(option.value));
    }
}
