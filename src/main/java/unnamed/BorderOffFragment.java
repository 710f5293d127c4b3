package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * "Off" tab of the page border settings in the background panel: turns the page border off
 * (EditorFragment.setBackgroundEnabled(false)); choosing any other border tab turns it on
 * again (BackgroundTabListener).
 */
public class BorderOffFragment extends OptionListPanelFragment {

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        list.add(new OptionListAdapter.Option(getString(com.rollerbannermaker.R.string.btnBGBorderOff), "off"));
        return list;
    }

    @Override
    public String currentValue() {
        return "off";
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        EditorFragment editor = editor();
        if (editor != null) editor.setBackgroundEnabled(false);
    }
}
