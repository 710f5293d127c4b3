package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.jaygoo.widget.RangeSeekBar;

/**
 * The frame of an editor option panel: a loading view shown until the options are ready, the
 * option content, a range slider and a close button. showMode picks which option group shows.
 */
public class OptionsContainerFragment extends Fragment implements View.OnClickListener {
    /** The editor the options apply to. */
    public EditorFragment editorListener;
    public View loadingView;
    public View contentView;
    public View closeButton;
    public RangeSeekBar rangeSlider;
    public int mode;

    /** Shows the option group for mode (the slider is shown for every mode but 0). */
    public void showMode(int mode) {
        this.mode = mode;
        if (rangeSlider != null) {
            rangeSlider.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        if (view == closeButton && getParentFragmentManager() != null) {
            getParentFragmentManager().popBackStack();
        }
    }
}
