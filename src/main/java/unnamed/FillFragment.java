package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Fill page of the image panel: fill the selected sticker's shape with a solid colour (the
 * colour dialog), a custom colour (the picker) or remove the fill (EditorFragment
 * applyStickerFill 1, 2, 3). The colour pickers are for buyers; others get the offer.
 */
public class FillFragment extends OptionListPanelFragment {

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        list.add(new OptionListAdapter.Option(getString(com.rollerbannermaker.R.string.bg_none), "3"));
        OptionListAdapter.Option solid = new OptionListAdapter.Option(getString(com.rollerbannermaker.R.string.btnSolid), "1");
        solid.pro = true;
        list.add(solid);
        OptionListAdapter.Option custom = new OptionListAdapter.Option(getString(com.rollerbannermaker.R.string.color), "2");
        custom.pro = true;
        list.add(custom);
        return list;
    }

    @Override
    public String currentValue() {
        String mask = EditorConfig.stickerMaskColor;
        return mask == null || mask.isEmpty() || "-2".equals(mask) ? "3" : null;
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        EditorFragment editor = editor();
        if (editor != null) editor.applyStickerFill(Integer.parseInt(option.value));
    }

    /** Marks whether the sticker has a fill now. */
    public void refreshFill() {
        refreshUi();
    }
}
