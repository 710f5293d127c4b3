package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.rollerbannermaker.R;

/**
 * Colour page: a strip of swatches under a tab row. In the text panel it sets the colour of the
 * selected text effect (EditorConfig.textEffectColor) and applies the effect again; in the
 * frame and image panels it colours the selected sticker through the editor
 * (EditorConfig.frameStickerColor). The first tab is selected once the page is shown.
 */
public class ColorFragment extends PanelPageFragment implements OptionListAdapter.OnOptionClickListener {

    /** Name of the text effect this page colours; empty outside the text panel. */
    public String effectType = "";
    /** The editor's main panel when the page colours through it; may be null. */
    public BottomPanelFragment bottomPanel;
    public TabLayout tabLayout;
    public RecyclerView recyclerView;
    public OptionListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.panel_color_fragment, container, false);
        tabLayout = view.findViewById(R.id.tabLayout);
        recyclerView = view.findViewById(R.id.listAllFont);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (tabLayout != null && tabLayout.getTabCount() == 0) {
            tabLayout.addTab(tabLayout.newTab().setText(R.string.btnSolid));
            tabLayout.post(new TabSelectTask(this));
        }
        if (recyclerView != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), RecyclerView.HORIZONTAL, false));
            adapter = new OptionListAdapter(ColorPalette.options(), this);
            recyclerView.setAdapter(adapter);
        }
        refreshUi();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        recyclerView = null;
        tabLayout = null;
    }

    /** The colour in use now. */
    public int currentColor() {
        if (inTextPanel()) return EditorConfig.textEffectColor;
        return EditorConfig.frameStickerColor;
    }

    @Override
    public void refreshUi() {
        if (adapter != null) adapter.selectValue(String.valueOf(currentColor()));
    }

    public void refreshSelection() {
        refreshUi();
    }

    @Override
    public void onOptionClick(int position, OptionListAdapter.Option option) {
        int color = option.color != null ? option.color : 0;
        if (inTextPanel()) {
            EditorConfig.textEffectColor = color;
            TextEffectApplier.applyEffect(editor(), effectType);
            return;
        }
        EditorConfig.frameStickerColor = color;
        if (bottomPanel != null) {
            bottomPanel.closeEditor();
        }
        EditorFragment editor = editor();
        if (editor != null) editor.applyCustomColor(color);
    }
}
