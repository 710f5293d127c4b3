package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Colour 1 / Colour 2 tab of the pictogram panel: colorNumber says which of the pictogram's
 * two colours (filled and unfilled icons) it sets. "Solid" opens the colour dialog, "Custom"
 * the colour picker, through the editor (applyPictogramColor); both are for buyers.
 */
public class PictogramColorFragment extends OptionListPanelFragment {

    /** 1 for the filled icons' colour, 2 for the others'. */
    public int colorNumber = 1;

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        int current = colorNumber == 2 ? EditorConfig.pictogramColor2 : EditorConfig.pictogramColor1;
        OptionListAdapter.Option solid = new OptionListAdapter.Option(getString(com.rollerbannermaker.R.string.btnSolid), "1", current);
        solid.pro = true;
        list.add(solid);
        OptionListAdapter.Option custom = new OptionListAdapter.Option(getString(com.rollerbannermaker.R.string.color), "2");
        custom.pro = true;
        list.add(custom);
        return list;
    }

    @Override
    public String currentValue() {
        return null;
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        EditorFragment editor = editor();
        if (editor != null) editor.applyPictogramColor(Integer.parseInt(option.value), colorNumber);
    }

    /** Shows the pictogram's current colour on the swatch again. */
    @Override
    public void refreshUi() {
        if (adapter != null) {
            adapter.options.clear();
            adapter.options.addAll(buildOptions());
        }
        super.refreshUi();
    }
}
