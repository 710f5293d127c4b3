package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Icons tab of the pictogram panel: the pictogram icons bundled under assets/pictogram. A tap
 * makes the editor build the pictogram from that icon (or change the selected pictogram's
 * icon); the icon in use (EditorConfig.pictogramIconImage) is marked.
 */
public class PictogramIconFragment extends OptionListPanelFragment {

    public static final String ASSET_FOLDER = "pictogram";

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        if (getContext() == null) return list;
        try {
            String[] names = getContext().getAssets().list(ASSET_FOLDER);
            if (names != null) {
                for (String name : names) {
                    String url = "file:///android_asset/" + ASSET_FOLDER + "/" + name;
                    list.add(new OptionListAdapter.Option(SessionState.fontLabel(name), url));
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return list;
    }

    @Override
    public String currentValue() {
        return EditorConfig.pictogramIconImage;
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        EditorConfig.pictogramIconImage = option.value;
        EditorConfig.iconName = option.value;
        EditorFragment editor = editor();
        if (editor != null) editor.applyIcon(option.value);
    }
}
