package unnamed;

import android.content.Context;

/**
 * Vertical spacing tab of the pictogram panel: space between rows, 0 to 300
 * (EditorConfig.pictogramVerticalSpacing), on ZoomSeekBarFragment's slider and hold-to-repeat
 * buttons.
 */
public class PictogramVerticalSpacingFragment extends ZoomSeekBarFragment {

    /** The editor, as the pictogram panel sets it; the slider reports to it. */
    public EditorFragment listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        callback = listener;
    }

    /** Shows the selected pictogram's spacing again. */
    public void refresh() {
        syncValue();
    }
}
