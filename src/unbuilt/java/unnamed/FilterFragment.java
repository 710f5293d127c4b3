package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter page of the image, frame and background panels: the named colour filters. A tap
 * applies the filter with the current intensity (EditorConfig.intensity) and opens the
 * panel's intensity slider for it (FragmentUiUpdater); in the background panel the editor
 * filters the background. filterList, when the panel sets it, replaces the built-in names.
 */
public class FilterFragment extends OptionListPanelFragment {

    public static final String[] FILTERS = {"None", "Mono", "Sepia", "Vintage", "Cool", "Warm", "Fade", "Vivid", "Noir", "Chrome"};

    /** Filter names the panel offers instead of FILTERS; may be null. */
    public ArrayList filterList;
    /** State of a custom filter's preview playback, set by ProgressUiUpdater. */
    public ProgressMode.PlaybackState progressState;
    /** Name of the filter last applied. */
    public String selectedFilter = "None";

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        if (filterList != null && !filterList.isEmpty()) {
            for (Object item : filterList) {
                if (item instanceof String) list.add(new OptionListAdapter.Option((String) item, (String) item));
            }
        }
        if (list.isEmpty()) {
            for (String name : FILTERS) list.add(new OptionListAdapter.Option(name, name));
        }
        return list;
    }

    @Override
    public String currentValue() {
        return selectedFilter;
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        selectedFilter = option.value;
        String name = "None".equals(option.value) ? "" : option.value;
        int intensity = EditorConfig.intensity;
        EditorFragment editor = editor();
        if (editor != null) {
            if (inBackgroundPanel()) editor.onBackgroundFilterChange(intensity, name, false);
            else editor.applyStickerFilter(intensity, name);
        }
        if (!name.isEmpty()) new FragmentUiUpdater(this).updateUi(name);
    }

    /** Rebuilds the list from filterList and marks the filter in use. */
    public void refreshFilters() {
        if (adapter != null) {
            adapter.options.clear();
            adapter.options.addAll(buildOptions());
        }
        refreshUi();
    }
}
