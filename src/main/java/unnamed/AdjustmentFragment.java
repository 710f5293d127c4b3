/*
 * Lets the user pick one of the eight adjustments from a horizontal list and set it with a slider.
 * Picking an option makes it selectedAdjustment, and refreshUi reads its stored value through
 * valueOf, clamps it to 0 to 100 and shows it on the slider and label. Dragging only updates the
 * label; on release, store writes the value into the matching EditorConfig field and the editor
 * applies it. Views are bound in onCreateView, wired in onViewCreated and dropped in
 * onDestroyView, so every view use is null-checked.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * Adjustment page of the image and frame panels: choose Brightness, Contrast, Exposure,
 * Highlights, Saturation, Sharpness, Vignette or Warmth, then set it with the slider (0 to
 * 100, 50 is unchanged). Each finished move is sent to the editor by name; the values are
 * kept in EditorConfig under the same names.
 */
public class AdjustmentFragment extends PanelPageFragment
        implements OptionListAdapter.OnOptionClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Array order sets the list order, and ADJUSTMENTS[0] is the default selection; each entry
     * must match a case in valueOf and store, since any other name falls through to Warmth.
     */
    public static final String[] ADJUSTMENTS = {"Brightness", "Contrast", "Exposure", "Highlights", "Saturation", "Sharpness", "Vignette", "Warmth"};

    public RecyclerView recyclerView;
    public OptionListAdapter adapter;
    public SeekBar seekBar;
    public TextView valueText;
    /**
     * Held on the fragment rather than the view, so a recreated view shows the same adjustment
     * again.
     */
    public String selectedAdjustment = ADJUSTMENTS[0];
    /**
     * True only while refreshUi moves the slider itself; onStopTrackingTouch does nothing while it
     * is set.
     */
    public boolean updating;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_adjustment_fragment, container, false);
        recyclerView = view.findViewById(R.id.listAllFont);
        seekBar = view.findViewById(R.id.sbControl);
        valueText = view.findViewById(R.id.txtValue);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList<OptionListAdapter.Option> options = new ArrayList<>();
        // Label and value are both the name, so option.value in onOptionClick is an entry that
        // valueOf and store recognise.
        for (String name : ADJUSTMENTS) options.add(new OptionListAdapter.Option(name, name));
        adapter = new OptionListAdapter(options, this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }
        if (seekBar != null) {
            seekBar.setMax(100);
            seekBar.setOnSeekBarChangeListener(this);
        }
        refreshUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The listener is detached and view references dropped; the adapter and selectedAdjustment
        // are kept for the next view.
        if (seekBar != null) seekBar.setOnSeekBarChangeListener(null);
        seekBar = null;
        valueText = null;
        recyclerView = null;
    }

    /** The stored value of the adjustment name. */
    public static int valueOf(String name) {
        // Each value is rounded to a whole number, e.g. a stored 49.6 gives 50; an unknown name
        // reads Warmth.
        switch (name) {
            case "Brightness":
                return (int) Math.round(EditorConfig.brightness);
            case "Contrast":
                return (int) Math.round(EditorConfig.contrast);
            case "Exposure":
                return (int) Math.round(EditorConfig.exposure);
            case "Highlights":
                return (int) Math.round(EditorConfig.highlights);
            case "Saturation":
                return (int) Math.round(EditorConfig.saturation);
            case "Sharpness":
                return (int) Math.round(EditorConfig.sharpness);
            case "Vignette":
                return (int) Math.round(EditorConfig.vignette);
            default:
                return (int) Math.round(EditorConfig.warmth);
        }
    }

    /**
     * Mirrors valueOf case for case, so a value written here reads back under the same name.
     */
    private static void store(String name, int value) {
        switch (name) {
            case "Brightness":
                EditorConfig.brightness = value;
                break;
            case "Contrast":
                EditorConfig.contrast = value;
                break;
            case "Exposure":
                EditorConfig.exposure = value;
                break;
            case "Highlights":
                EditorConfig.highlights = value;
                break;
            case "Saturation":
                EditorConfig.saturation = value;
                break;
            case "Sharpness":
                EditorConfig.sharpness = value;
                break;
            case "Vignette":
                EditorConfig.vignette = value;
                break;
            default:
                EditorConfig.warmth = value;
                break;
        }
    }

    @Override
    public void refreshUi() {
        if (adapter != null) adapter.selectValue(selectedAdjustment);
        // Clamped for the slider and label only; a stored 130 shows as 100 while EditorConfig
        // keeps 130.
        int value = Math.max(0, Math.min(100, valueOf(selectedAdjustment)));
        if (seekBar != null) {
            updating = true;
            seekBar.setProgress(value);
            updating = false;
        }
        if (valueText != null) valueText.setText(String.valueOf(value));
    }

    @Override
    public void onOptionClick(int position, OptionListAdapter.Option option) {
        selectedAdjustment = option.value;
        refreshUi();
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Runs on every move, including refreshUi's setProgress, so the label tracks the thumb;
        // nothing is stored until release.
        if (valueText != null) valueText.setText(String.valueOf(progress));
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        if (updating) return;
        // Example: Contrast released at 72 sets EditorConfig.contrast to 72 and calls
        // applyAdjustment(72, "Contrast"); the value is stored even when no editor is attached.
        store(selectedAdjustment, bar.getProgress());
        EditorFragment editor = editor();
        if (editor != null) editor.applyAdjustment(bar.getProgress(), selectedAdjustment);
    }
}
