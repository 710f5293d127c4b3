package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rollerbannermaker.R;

/**
 * Base of an option page with one slider: minus and plus buttons that step it by one, and the
 * value shown beside it. Subclasses give the range, read the current value from EditorConfig
 * and apply a new value to the editor. Values set from code (refreshUi) are shown without being
 * applied; the user's moves and the step buttons are applied.
 */
public abstract class SeekBarPanelFragment extends PanelPageFragment
        implements SeekBar.OnSeekBarChangeListener, View.OnClickListener {

    public SeekBar seekBar;
    public TextView valueText;
    public TextView titleText;
    public ImageView minusButton;
    public ImageView plusButton;
    /** True while refreshUi moves the bar, so the move is not applied back to the editor. */
    public boolean updating;

    /** Lowest value of the slider. */
    public abstract int minValue();

    /** Highest value of the slider. */
    public abstract int maxValue();

    /** The value to show now, read from the editor's state. */
    public abstract int currentValue();

    /**
     * Applies value to the editor. finished is false while the user drags and true when the
     * drag ends or a step button was tapped.
     */
    public abstract void applyValue(int value, boolean finished);

    /** Title shown above the slider; 0 for none. */
    public int titleRes() {
        return 0;
    }

    /** Text shown for value. */
    public String formatValue(int value) {
        return String.valueOf(value);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_seekbar_fragment, container, false);
        seekBar = view.findViewById(R.id.sbControl);
        valueText = view.findViewById(R.id.txtValue);
        titleText = view.findViewById(R.id.txtTitle);
        minusButton = view.findViewById(R.id.btnControlMinus);
        plusButton = view.findViewById(R.id.btnControlPlus);
        if (titleText != null) {
            if (titleRes() != 0) {
                titleText.setText(titleRes());
                titleText.setVisibility(View.VISIBLE);
            } else {
                titleText.setVisibility(View.GONE);
            }
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (seekBar != null) {
            seekBar.setMax(maxValue() - minValue());
            refreshUi();
            seekBar.setOnSeekBarChangeListener(this);
        }
        if (minusButton != null) minusButton.setOnClickListener(this);
        if (plusButton != null) plusButton.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (seekBar != null) seekBar.setOnSeekBarChangeListener(null);
        if (minusButton != null) minusButton.setOnClickListener(null);
        if (plusButton != null) plusButton.setOnClickListener(null);
        seekBar = null;
        valueText = null;
        titleText = null;
        minusButton = null;
        plusButton = null;
    }

    @Override
    public void refreshUi() {
        if (seekBar == null) return;
        int value = Math.max(minValue(), Math.min(maxValue(), currentValue()));
        updating = true;
        try {
            seekBar.setMax(maxValue() - minValue());
            seekBar.setProgress(value - minValue());
        } finally {
            updating = false;
        }
        showValue(value);
    }

    /** The slider's value in the page's own range. */
    public final int value() {
        return seekBar == null ? currentValue() : seekBar.getProgress() + minValue();
    }

    public final void showValue(int value) {
        if (valueText != null) valueText.setText(formatValue(value));
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        int value = progress + minValue();
        showValue(value);
        if (!updating && fromUser) applyValue(value, false);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (!updating) applyValue(value(), true);
    }

    @Override
    public void onClick(View view) {
        if (seekBar == null) return;
        int id = view.getId();
        int step = id == R.id.btnControlMinus ? -1 : id == R.id.btnControlPlus ? 1 : 0;
        if (step == 0) return;
        int value = Math.max(minValue(), Math.min(maxValue(), value() + step));
        updating = true;
        try {
            seekBar.setProgress(value - minValue());
        } finally {
            updating = false;
        }
        showValue(value);
        applyValue(value, true);
    }
}
