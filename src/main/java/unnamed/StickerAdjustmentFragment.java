/*
 * Panel with a SeekBar and left and right step buttons for the Vignette adjustment. Views are
 * looked up in onCreateView, given listeners in onViewCreated, and released in onDestroyView. The
 * starting and refreshed position comes from EditorConfig.vignetteValue, truncated to int.
 * valueText follows every progress change. The listener receives applyAdjustment(progress,
 * "Vignette") only when a drag ends or a step button is pressed.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.rollerbannermaker.R;

public class StickerAdjustmentFragment extends BaseFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Assigned from outside. While it is null, moving the bar only updates the label.
     */
    public EditorFragment listener;
    public ImageView leftButton, rightButton;
    public SeekBar seekBar;
    public TextView valueText;

    @Override
    public final void onClick(View view) {
        int id = view.getId();
        // Cancel pops the parent manager's back stack only when it has entries; otherwise nothing
        // is popped.
        if (id == R.id.btnCancel) {
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        } else if (id == R.id.btnControlLeft) {
            // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. A step of 1 at progress 5 moves
            // the bar to 4. A programmatic change does not fire onStopTrackingTouch, so it is
            // called directly to push the new value to the listener.
            if (getResources().getConfiguration().orientation == 1 && this.seekBar != null && this.seekBar.getProgress() != 0) {
                BundleUtils.decreaseProgress(this.seekBar, 1);
                onStopTrackingTouch(this.seekBar);
            }
        } else if (id == R.id.btnControlRight && getResources().getConfiguration().orientation == 1) {
            // Stops at getMax(), so pressing the button at the maximum sends nothing.
            if (this.seekBar != null && this.seekBar.getProgress() != this.seekBar.getMax()) {
                BundleUtils.increaseProgress(this.seekBar, 1);
                onStopTrackingTouch(this.seekBar);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup container, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.sticker_adjustment_fragment, container, false);
        try
        {
            this.leftButton = (ImageView)view.findViewById(R.id.btnControlLeft);
            this.rightButton = (ImageView)view.findViewById(R.id.btnControlRight);
            this.valueText = (TextView)view.findViewById(R.id.txtValue);
            if (this.valueText != null)
                this.valueText.setText(String.valueOf((int)EditorConfig.vignetteValue));
            this.seekBar = (SeekBar)view.findViewById(R.id.sbControl);
            // The progress is set before onViewCreated attaches the change listener, so this does
            // not reach the listener. For example, a vignetteValue of 37.8 becomes 37.
            this.seekBar.setProgress((int)EditorConfig.vignetteValue);
        }
        catch (Throwable e)
        {
            e.printStackTrace();
        }
        return view;

    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Listeners are cleared and references dropped so the fragment does not hold the destroyed
        // view hierarchy.
        if (this.seekBar != null) {
            this.seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        if (this.leftButton != null) {
            this.leftButton.setOnClickListener(null);
            this.leftButton = null;
        }
        if (this.rightButton != null) {
            this.rightButton.setOnClickListener(null);
            this.rightButton = null;
        }
        if (this.valueText != null)
        {
            this.valueText = null;
        }
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (this.valueText != null)
        {
            this.valueText.setText("");
        }
        // Reads the bar's current value again, which overrides the callback argument.
        progress = seekBar.getProgress();
        if (this.valueText != null)
        {
            this.valueText.setText(String.valueOf(progress));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {}

    /**
     * This is the only place the listener is notified; both drag release and the step buttons end
     * up here.
     */
    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        if (this.listener != null) {
            this.listener.applyAdjustment(seekBar.getProgress(), "Vignette");
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.seekBar != null)
        {
            this.seekBar.setOnSeekBarChangeListener(this);
        }
        // Neither button gets a click listener unless both were found.
        if (this.leftButton != null && this.rightButton != null) {
            this.leftButton.setOnClickListener(this);
            this.rightButton.setOnClickListener(this);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        // The value is refreshed each time the fragment is reported visible, so it picks up
        // vignetteValue changes made elsewhere.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshValue();
        }
    }

    public final void refreshValue() {
        try {
            if (this.valueText != null) {
                // isAdded() is checked before baseActivity is read. The bar is re-synced only in
                // portrait, but the label is updated in any orientation.
                if (isAdded() && baseActivity.getResources().getConfiguration().orientation == 1)
                {
                    if (this.seekBar != null)
                    {
                        this.seekBar.setProgress((int)EditorConfig.vignetteValue);
                    }
                }
                this.valueText.setText(String.valueOf((int)EditorConfig.vignetteValue));
            }
            return;

        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
