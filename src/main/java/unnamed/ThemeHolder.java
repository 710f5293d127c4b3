/*
 * Turns the PRESETS colour pairs into GradientColor objects with angle 0 and type 0 and shows them
 * as a horizontal swatch list in the panel_option_list_fragment layout. A tap on a swatch is
 * passed to the editor's applyStickerFilterItem, and ThemeFragment overrides that tap to send it
 * elsewhere. refreshUi, and the two methods that only call it, redraw every swatch through the
 * adapter.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * Gradient tab of the image panel's colour page: preset two-colour gradients. A tap applies
 * the gradient to the selected sticker through the editor and marks it.
 */
public class ThemeHolder extends PanelPageFragment implements GradientSwatchAdapter.OnGradientClickListener {

    /** Colour pairs of the preset gradients, left to right. */
    public static final String[][] PRESETS = {
            {"#FF512F", "#DD2476"}, {"#2193B0", "#6DD5ED"}, {"#CC2B5E", "#753A88"}, {"#EE9CA7", "#FFDDE1"},
            {"#42275A", "#734B6D"}, {"#BDC3C7", "#2C3E50"}, {"#DE6262", "#FFB88C"}, {"#06BEB6", "#48B1BF"},
            {"#EB3349", "#F45C43"}, {"#56AB2F", "#A8E063"}, {"#000428", "#004E92"}, {"#F7971E", "#FFD200"}
    };

    public Activity hostActivity;
    public RecyclerView recyclerView;
    public GradientSwatchAdapter adapter;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        hostActivity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        hostActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_option_list_fragment, container, false);
        recyclerView = view.findViewById(R.id.listAllFont);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is rebuilt on every onViewCreated, so each new view gets a fresh adapter with
        // one swatch per preset, twelve in all.
        ArrayList<GradientColor> gradients = new ArrayList<>();
        for (String[] colors : PRESETS) {
            GradientColor gradient = new GradientColor();
            gradient.setColorList(colors);
            gradient.setAngle(0f);
            gradient.setGradientType(0);
            gradients.add(gradient);
        }
        adapter = new GradientSwatchAdapter(gradients, this);
        // When the layout has no listAllFont view the lookup gives null; the adapter is still
        // made, so refreshUi keeps working.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the list view is dropped with the view; the adapter stays, so refreshUi after the
        // view is gone just notifies the adapter.
        recyclerView = null;
    }

    @Override
    public void refreshUi() {
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void refreshView() {
        refreshUi();
    }

    public void updateView() {
        refreshUi();
    }

    @Override
    public void onGradientClick(GradientColor gradient) {
        EditorFragment editor = editor();
        // When editor() gives null the tap is ignored.
        if (editor != null) editor.applyStickerFilterItem(gradient);
    }
}
