/*
 * Adjusts saturation with a seek bar whose midpoint 50 is shown as 0, so the label reads progress
 * minus 50. A user drag near the middle snaps to neutral. When tracking stops, the listener
 * receives the value kept in the progress field, not the bar's own position. This class only reads
 * EditorConfig.saturation. The step buttons and syncFromSettings move the bar only in portrait
 * orientation.
 */
package unnamed;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.rollerbannermaker.R;

public class StickerSaturationFragment extends BaseFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public SeekBar seekBar;
    public ImageView leftButton;
    public ImageView rightButton;
    public TextView valueText;
    public EditorFragment listener;
    /**
     * The number shown in the label: saturation or progress minus 50.
     */
    public int value = 0;
    /**
     * The progress sent on release. It equals the bar position, except after a user drag into
     * 45..55, when it is 50.
     */
    public int progress = 0;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sticker_adjustment_fragment, container,false);
        try {


            leftButton = view.findViewById(R.id.btnControlLeft);


            rightButton = view.findViewById(R.id.btnControlRight);


            valueText = view.findViewById(R.id.txtValue);

            if (valueText != null) {

                value = (int) EditorConfig.saturation;
                // Both branches show saturation minus 50: 70 shows 20, and 50 shows 0.
                if(value == 50){
                    value = 0;
                    valueText.setText(String.valueOf(value));
                }else{
                    value = (int) EditorConfig.saturation - 50;
                    valueText.setText(String.valueOf(value));
                }

            }

            seekBar = view.findViewById(R.id.sbControl);
            if (seekBar != null) {
                seekBar.setProgress((int) EditorConfig.saturation);
                // Because progress starts from the bar, a release without any movement sends the
                // bar's starting position.
                progress = seekBar.getProgress();
            }


        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }


        if (leftButton != null && rightButton != null) {
            leftButton.setOnClickListener(this);
            rightButton.setOnClickListener(this);
        }




    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (seekBar != null) {
            // Detaching the listeners and clearing the fields means syncFromSettings later skips
            // the views of the destroyed layout.
            seekBar.setOnSeekBarChangeListener(null);
            seekBar = null;
        }

        if (leftButton != null) {
            leftButton.setOnClickListener(null);
            leftButton = null;
        }

        if (rightButton != null) {
            rightButton.setOnClickListener(null);
            rightButton = null;
        }

        if (valueText != null) {
            valueText = null;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        if (listener != null) {
            // Sends the progress field, so a drag ending at 53 reports 50.
            listener.hUPMthod(progress, "Saturation");
        }
    }


    @Override
    public void setUserVisibleHint(boolean isOnScreenVisible) {
        super.setUserVisibleHint(isOnScreenVisible);
        // Only a change to visible re-reads the static saturation.
        if (isOnScreenVisible) {
            syncFromSettings();
        }
    }

    public final void syncFromSettings() {
        try {

            if (isAdded()) {

                int orientation = baseActivity.getResources().getConfiguration().orientation;
                // Orientation 1 is portrait. In other orientations only the label is refreshed.
                if (orientation == 1) {
                    if (seekBar != null) {
                        seekBar.setProgress((int) EditorConfig.saturation);
                    }

                }
            }

            value = (int) EditorConfig.saturation;
            if (valueText != null) {
                if(value == 50){
                    value = 0;
                    valueText.setText(String.valueOf(value));
                }else{
                    value = (int) EditorConfig.saturation - 50;
                    valueText.setText(String.valueOf(value));
                }
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnControlRight:
                // Stepping works only in portrait; in other orientations the buttons do nothing.
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (seekBar != null && seekBar.getProgress() != seekBar.getMax()) {
                        BundleUtils.increaseProgress(seekBar, 1);
                        // Applies the step at once, as a drag release would.
                        onStopTrackingTouch(seekBar);
                    }
                }
                break;

            case R.id.btnControlLeft:
                if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                    if (seekBar != null && seekBar.getProgress() != 0) {
                        BundleUtils.decreaseProgress(seekBar, 1);
                        onStopTrackingTouch(seekBar);
                    }
                }
                break;

            case R.id.btnCancel:

                // Cancel closes the editor through the listener before popping the back stack.
                if (listener != null) {
                    listener.closeEditor();
                }

                try {
                    FragmentManager fGManager = getFragmentManager();
                    if (fGManager != null && fGManager.getBackStackEntryCount() > 0) {
                        fGManager.popBackStack();
                    } else {
                        getChildFragmentManager().getBackStackEntryCount();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                break;
        }
    }


    /**
     * For user drags, a position in 45..55 shows 0 and stores 50, and any other position stores
     * itself: 47 shows 0 and stores 50, while 60 shows 10 and stores 60. Changes made in code
     * store the bar position without snapping, so 47 set in code shows -3 and stores 47.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The label is cleared first and then rewritten by each branch below.
        if (valueText != null)
            valueText.setText("");

        value = 0;
        value = seekBar.getProgress();
        if (valueText != null && fromUser) {
            if (seekBar.getProgress() >= 45 && seekBar.getProgress() <= 55) {
                value = 0;
                this.progress = 50;
                valueText.setText(String.valueOf(value));
            } else {
                value = seekBar.getProgress() - 50;
                this.progress = value + 50;
                valueText.setText(String.valueOf(value));
            }
        } else {
            this.progress = seekBar.getProgress();
            int vl = seekBar.getProgress() - 50;
            if (valueText != null) {
                valueText.setText(String.valueOf(vl));
            }
        }



    }

}
