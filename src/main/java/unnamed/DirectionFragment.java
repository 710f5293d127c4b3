/*
 * Each slider's progress of 0 to 100 maps to an offset of -50 to 50 by subtracting RANGE. The pair
 * of offsets is written into EditorConfig, and TextEffectApplier is asked to apply the parent
 * panel's selected effect again. refreshUi works the other way, moving the sliders to the stored
 * offsets, and the updating flag keeps those moves from writing back. Views exist only between
 * onCreateView and onDestroyView, so each method checks for null sliders first.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.rollerbannermaker.R;

/**
 * Direction sub page of the Splice, Echo and Glitch text effects: two sliders, -50 to 50, for
 * how far the effect's copy is offset across (x) and down (y), EditorConfig
 * textEffectDirectionX and textEffectDirectionY. A change applies the selected effect again.
 */
public class DirectionFragment extends PanelPageFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Half the slider span: the max is 2 * RANGE, and progress RANGE means no offset.
     */
    public static final int RANGE = 50;
    public SeekBar xSeekBar;
    public SeekBar ySeekBar;
    public TextView xValueText;
    public TextView yValueText;
    /**
     * True while refreshUi sets progress, so onProgressChanged updates the labels but neither
     * saves nor applies the effect.
     */
    public boolean updating;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_direction_fragment, container, false);
        xSeekBar = view.findViewById(R.id.sbDirectionX);
        ySeekBar = view.findViewById(R.id.sbDirectionY);
        xValueText = view.findViewById(R.id.txtDirectionX);
        yValueText = view.findViewById(R.id.txtDirectionY);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bars run from 0 to 2 * RANGE; refreshUi's progress values rely on this max.
        if (xSeekBar != null) xSeekBar.setMax(RANGE * 2);
        if (ySeekBar != null) ySeekBar.setMax(RANGE * 2);
        refreshUi();
        // Listeners are attached after refreshUi, so the first positioning never reaches
        // onProgressChanged.
        if (xSeekBar != null) xSeekBar.setOnSeekBarChangeListener(this);
        if (ySeekBar != null) ySeekBar.setOnSeekBarChangeListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view references are dropped so the destroyed views are not held while the fragment
        // itself lives on.
        xSeekBar = null;
        ySeekBar = null;
        xValueText = null;
        yValueText = null;
    }

    @Override
    public void refreshUi() {
        if (xSeekBar == null || ySeekBar == null) return;
        // Stored offsets are rounded, then clamped: 63.4 becomes 63, then 50, at progress 100;
        // -7.6 becomes -8, at progress 42.
        int x = clamp((int) Math.round(EditorConfig.textEffectDirectionX));
        int y = clamp((int) Math.round(EditorConfig.textEffectDirectionY));
        updating = true;
        xSeekBar.setProgress(x + RANGE);
        ySeekBar.setProgress(y + RANGE);
        updating = false;
        showValues(x, y);
    }

    private static int clamp(int value) {
        return Math.max(-RANGE, Math.min(RANGE, value));
    }

    private void showValues(int x, int y) {
        if (xValueText != null) xValueText.setText(String.valueOf(x));
        if (yValueText != null) yValueText.setText(String.valueOf(y));
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (xSeekBar == null || ySeekBar == null) return;
        // Both axes are read from the bars rather than from progress, so either bar's change saves
        // the pair; x progress 30 and y progress 75 give -20 and 25.
        int x = xSeekBar.getProgress() - RANGE;
        int y = ySeekBar.getProgress() - RANGE;
        showValues(x, y);
        // Labels follow every change, but only a user drag outside refreshUi saves the offsets and
        // applies the effect.
        if (updating || !fromUser) return;
        EditorConfig.textEffectDirectionX = x;
        EditorConfig.textEffectDirectionY = y;
        TextEffectApplier.applyEffect(editor(), effectTypeOfPanel());
    }

    /** The effect the text panel shows sub pages for. */
    private String effectTypeOfPanel() {
        // The parent panel's selected type comes first; without such a parent, the global
        // textEffectType as text is used.
        if (getParentFragment() instanceof SettingsHolder) {
            return ((SettingsHolder) getParentFragment()).selectedType;
        }
        return String.valueOf(EditorConfig.textEffectType);
    }

    /**
     * Nothing happens at touch start or stop, since every change is handled as it arrives.
     */
    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }
}
