/*
 * Ties two toggle labels to a horizontal swatch list. The toggles only switch editedColor and
 * redraw, while a swatch pick writes the matching EditorConfig field and runs TextEffectApplier
 * again with effectType. refreshUi reads editedColor each time it runs, so the highlighted swatch
 * follows whichever stored colour the active toggle points at.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

/**
 * Colour sub page of the Glitch text effect, which draws two coloured copies: "Colour 1" and
 * "Colour 2" choose which copy the swatches set (EditorConfig.glitchColorOne or
 * glitchColorTwo), and each pick applies the effect again.
 */
public class ColorOptionFragment extends PanelPageFragment implements View.OnClickListener, OptionListAdapter.OnOptionClickListener {

    /** Name of the effect this page colours ("Glitch"). */
    public String effectType = "";
    public TextView firstColorButton;
    public TextView secondColorButton;
    public RecyclerView recyclerView;
    public OptionListAdapter adapter;
    /** 1 while the first copy's colour is edited, 2 for the second. */
    public int editedColor = 1;

    /**
     * Views are only looked up here; their listeners and the adapter are attached in
     * onViewCreated.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_color_option_fragment, container, false);
        firstColorButton = view.findViewById(R.id.txtColorOne);
        secondColorButton = view.findViewById(R.id.txtColorTwo);
        recyclerView = view.findViewById(R.id.listAllFont);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (firstColorButton != null) firstColorButton.setOnClickListener(this);
        if (secondColorButton != null) secondColorButton.setOnClickListener(this);
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            // Option values are colours as decimal int strings, which is why refreshUi passes
            // String.valueOf of the stored colour to selectValue.
            adapter = new OptionListAdapter(ColorPalette.options(), this);
            recyclerView.setAdapter(adapter);
        }
        // Runs after the adapter exists, so the first highlight matches glitchColorOne, since
        // editedColor starts at 1.
        refreshUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields makes refreshUi's null checks skip them once the view is gone;
        // the adapter field is kept.
        firstColorButton = null;
        secondColorButton = null;
        recyclerView = null;
    }

    @Override
    public void refreshUi() {
        // Only one toggle shows as selected, because onClick only ever sets editedColor to 1 or 2.
        if (firstColorButton != null) firstColorButton.setSelected(editedColor == 1);
        if (secondColorButton != null) secondColorButton.setSelected(editedColor == 2);
        if (adapter != null) {
            adapter.selectValue(String.valueOf(editedColor == 1 ? EditorConfig.glitchColorOne : EditorConfig.glitchColorTwo));
        }
    }

    @Override
    public void onClick(View view) {
        // A click from any other view leaves editedColor unchanged but still refreshes.
        if (view.getId() == R.id.txtColorOne) editedColor = 1;
        else if (view.getId() == R.id.txtColorTwo) editedColor = 2;
        refreshUi();
    }

    @Override
    public void onOptionClick(int position, OptionListAdapter.Option option) {
        // An option with no colour is stored as 0.
        int color = option.color != null ? option.color : 0;
        // Any editedColor other than 1 writes the second colour.
        if (editedColor == 1) EditorConfig.glitchColorOne = color;
        else EditorConfig.glitchColorTwo = color;
        // Runs the effect again at once, so the text shows the new colour.
        TextEffectApplier.applyEffect(editor(), effectType);
    }
}
