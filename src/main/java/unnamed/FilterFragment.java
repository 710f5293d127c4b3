package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Filter page of the image, frame and background panels: the named colour filters. A tap
 * applies the filter with the current intensity (EditorConfig.intensity) and opens the
 * panel's intensity slider for it (FragmentUiUpdater); in the background panel the editor
 * filters the background. filterList, when the panel sets it, replaces the built-in names: in
 * the background panel it holds the template's custom filters (ProgressMode.PlaybackState,
 * "None" first), which are applied as custom filters with their own intensity slider
 * (ProgressUiUpdater).
 */
public class FilterFragment extends OptionListPanelFragment {

    public static final String[] FILTERS = {"None", "Mono", "Sepia", "Vintage", "Cool", "Warm", "Fade", "Vivid", "Noir", "Chrome"};

    /** Filter names the panel offers instead of FILTERS; may be null. */
    public ArrayList filterList;
    /** State of a custom filter's preview playback, set by ProgressUiUpdater. */
    public ProgressMode.PlaybackState progressState;
    /** Value prefix of a template's custom filter; the filter id follows. */
    public static final String CUSTOM_PREFIX = "custom:";
    /** Name of the filter last applied. */
    public String selectedFilter = "None";

    @Override
    public List<OptionListAdapter.Option> buildOptions() {
        ArrayList<OptionListAdapter.Option> list = new ArrayList<>();
        if (filterList != null && !filterList.isEmpty()) {
            for (Object item : filterList) {
                if (item instanceof String) {
                    list.add(new OptionListAdapter.Option((String) item, (String) item));
                } else if (item instanceof ProgressMode.PlaybackState) {
                    ProgressMode.PlaybackState custom = (ProgressMode.PlaybackState) item;
                    String name = custom.getName() == null ? "" : custom.getName();
                    list.add(new OptionListAdapter.Option(name, "None".equals(name) ? "None" : CUSTOM_PREFIX + custom.getId()));
                }
            }
        }
        if (list.isEmpty()) {
            for (String name : FILTERS) list.add(new OptionListAdapter.Option(name, name));
        }
        return list;
    }

    @Override
    public String currentValue() {
        if (inBackgroundPanel() && EditorConfig.backgroundCustomFilterId >= 0) {
            return CUSTOM_PREFIX + EditorConfig.backgroundCustomFilterId;
        }
        return selectedFilter;
    }

    @Override
    public void applyOption(int position, OptionListAdapter.Option option) {
        selectedFilter = option.value;
        if (inBackgroundPanel() && filterList != null && position < filterList.size()
                && filterList.get(position) instanceof ProgressMode.PlaybackState) {
            applyCustomFilter((ProgressMode.PlaybackState) filterList.get(position), "None".equals(option.value));
            return;
        }
        String name = "None".equals(option.value) ? "" : option.value;
        int intensity = EditorConfig.intensity;
        EditorFragment editor = editor();
        if (editor != null) {
            if (inBackgroundPanel()) editor.onBackgroundFilterChange(intensity, name, false);
            else editor.applyStickerFilter(intensity, name);
        }
        if (!name.isEmpty()) new FragmentUiUpdater(this).updateUi(name);
    }

    /**
     * Applies a template's custom filter to the page background at the stored intensity and shows
     * the background panel's intensity slider for it; "None" removes the custom filter.
     */
    public void applyCustomFilter(ProgressMode.PlaybackState filter, boolean none) {
        EditorFragment editor = editor();
        if (none) {
            if (editor != null) editor.onBackgroundCustomFilterChange(null, 0);
            return;
        }
        if (editor != null) editor.onBackgroundCustomFilterChange(filter, Math.round(EditorConfig.progressValue));
        new ProgressUiUpdater(this).update(filter);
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
