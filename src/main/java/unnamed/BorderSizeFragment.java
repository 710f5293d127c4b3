/*
 * Drives a 0–100 seek bar with plus and minus buttons and a number label. It starts from
 * GradientStore.borderSize and sends each value to the listener's setBackgroundBlur, never below
 * 1. Views are looked up in onCreateView, listeners are attached in onViewCreated and removed in
 * onDestroyView, so handlers null-check the fields they use. After a drag ends or a button steps
 * the value, onStopTrackingTouch asks the listener's editor fragment to applyDefaultBackground.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.rollerbannermaker.R;

public class BorderSizeFragment extends BaseFragment2 implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * May be null; while it is, onProgressChanged returns before touching the label and
     * onStopTrackingTouch does nothing.
     */
    public EditorFragment listener;

    public ImageView plusButton;

    public ImageView minusButton;

    public SeekBar seekBar;

    public TextView valueText;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Dispatches by view id; onViewCreated registers this listener only on the plus and minus
        // buttons.
        switch (view.getId()) {
            case R.id.btnCancel:
                try {
                    FragmentManager fragmentManager = getFragmentManager();
                    // Pops only when the parent manager has entries; the catch keeps any failure
                    // here from crashing the click.
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                        return;
                    }
                    getChildFragmentManager().getBackStackEntryCount();
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                return;
            case R.id.btnControlMinus: {
                ProgressBar progressBar = this.seekBar;
                // Minus works only above 1, so the buttons never go below the floor
                // onProgressChanged enforces; example: at 1 a tap does nothing.
                if (progressBar != null && progressBar.getProgress() > 1) {
                    BundleUtils.decreaseProgress(this.seekBar, 1);
                    // SeekBar calls onStopTrackingTouch only for drags, so a button step calls it
                    // directly to run the same follow-up as a finished drag.
                    onStopTrackingTouch(this.seekBar);
                    updateValueText(this.seekBar.getProgress());
                }
                return;
            }
            case R.id.btnControlPlus: {
                ProgressBar progressBar = this.seekBar;
                // Plus stops at getMax, which onCreateView sets to 100.
                if (progressBar != null && progressBar.getProgress() < this.seekBar.getMax()) {
                    BundleUtils.increaseProgress(this.seekBar, 1);
                    onStopTrackingTouch(this.seekBar);
                    updateValueText(this.seekBar.getProgress());
                }
                return;
            }
            default:
                return;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View inflate = layoutInflater.inflate(R.layout.background_border_size_fragment, viewGroup, false);
        // A failure while binding views is printed and the view is still returned, which is why
        // later code checks each field for null.
        try {
            this.plusButton = (ImageView) inflate.findViewById(R.id.btnControlPlus);
            this.minusButton = (ImageView) inflate.findViewById(R.id.btnControlMinus);
            this.valueText = (TextView) inflate.findViewById(R.id.txtValue);
            this.seekBar = (SeekBar) inflate.findViewById(R.id.sbControl);
            SeekBar seekBar = this.seekBar;
            if (seekBar != null) {
                seekBar.setMax(100);
                // Set before onViewCreated attaches the change listener, so this first value fires
                // no onProgressChanged; the label is set directly below instead.
                seekBar.setProgress(GradientStore.borderSize);
            }
            updateValueText(GradientStore.borderSize);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return inflate;
    }

    @Override // androidx.fragment.app.Fragment
    public final void onDestroyView() {
        super.onDestroyView();
        // Detaching listeners and dropping references means later calls find null fields and skip
        // the view work.
        SeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(null);
            this.seekBar = null;
        }
        ImageView plusButton = this.plusButton;
        if (plusButton != null) {
            plusButton.setOnClickListener(null);
            this.plusButton = null;
        }
        ImageView minusButton = this.minusButton;
        if (minusButton != null) {
            minusButton.setOnClickListener(null);
            this.minusButton = null;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (seekBar == null || this.listener == null) {
            return;
        }
        // A drag down to 0 is pushed back to 1 and 1 is sent instead, so the listener never
        // receives a value under 1.
        if (seekBar.getProgress() >= 1) {
            EditorFragment editorFragment = this.listener;
            if (editorFragment != null) {
                editorFragment.setBackgroundBlur(seekBar.getProgress());
            }
        } else {
            seekBar.setProgress(1);
            this.listener.setBackgroundBlur(1);
        }
        updateValueText(seekBar.getProgress());
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
        EditorFragment editorFragment = this.listener;
        // Runs only when the listener reports an editor fragment, which must be a
        // StickerEditorFragment or the cast throws.
        if (editorFragment != null && editorFragment.hasEditorFragment()) {
            ((StickerEditorFragment) editorFragment.getEditorFragment()).applyDefaultBackground();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Attached here, after onCreateView has bound the fields, so the initial progress set
        // there fires no callback.
        ImageView plusButton = this.plusButton;
        if (plusButton != null) {
            plusButton.setOnClickListener(this);
        }
        ImageView minusButton = this.minusButton;
        if (minusButton != null) {
            minusButton.setOnClickListener(this);
        }
        SeekBar seekBar = this.seekBar;
        if (seekBar != null) {
            seekBar.setOnSeekBarChangeListener(this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Each time the fragment becomes visible, label and bar are reset from
        // GradientStore.borderSize; with the listener attached by now, a changed value also goes
        // through onProgressChanged.
        if (isVisibleToUser) {
            updateValueText(GradientStore.borderSize);
            ProgressBar progressBar = this.seekBar;
            if (progressBar != null) {
                progressBar.setProgress(GradientStore.borderSize);
            }
        }
    }

    /**
     * Shows the value with a floor of 1 and does nothing without a label; example: 0 shows "1", 37
     * shows "37".
     */
    public final void updateValueText(int value) {
        TextView textView = this.valueText;
        if (textView != null) {
            if (value < 1) {
                textView.setText(String.valueOf(1));
            } else {
                textView.setText(String.valueOf(value));
            }
        }
    }
}
