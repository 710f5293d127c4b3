/*
 * Shows a horizontal list of colour swatches read from the colors.json asset and marks the
 * editor's current background colour in it. The list starts with a null entry, and colours follow
 * from index 1. When the current colour is not listed, selectCurrentColor puts it at index 1,
 * either inserting it or overwriting that entry, depending on the list size against
 * ApiEndpoints.maskFlags. The adapter is built in onViewCreated and holds the colors list itself,
 * so changes to that list show after notifyDataSetChanged.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Color;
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

import org.json.JSONArray;
import org.json.JSONObject;

public class BackgroundColorFragment2 extends BaseFragment2 implements View.OnClickListener {

    public RecyclerView recyclerView;
    public EditorFragment listener;
    public SelectionAdapter adapter = null;
    /**
     * Holds boxed colour ints, with null at index 0. The adapter receives this same list as its
     * items, so edits here change what it shows.
     */
    public final ArrayList colors = new ArrayList();
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_color_fragment_new, container,false);
        try {
            recyclerView = view.findViewById(R.id.listAllFont);


        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {

            // Expects an object with a "colors" array of objects whose "rgb" strings
            // Color.parseColor accepts; two entries give [null, c1, c2]. A read or parse failure
            // is caught below and keeps only the colours added before it.
            String jsonString = AssetReader.readAsset(this.baseActivity, "colors.json");
            final JSONObject obj = new JSONObject(jsonString);
            int i1 = 0;
            final JSONArray main = obj.getJSONArray("colors");
            colors.clear();
            // Index 0 stays null. The search in selectCurrentColor skips it, and custom colours go
            // to index 1.
            colors.add(null);
            if (main != null) {
                while (i1 < main.length()) {
                    final JSONObject obj2 = main.getJSONObject(i1);
                    this.colors.add(Color.parseColor(obj2.getString("rgb")));
                    ++i1;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        Activity context = this.baseActivity;
        if(AppUtils.isContextAlive(context)){
            CallbackRouter router = new CallbackRouter(this, 3);
            ResourceUtils.getColor(context, android.R.color.transparent);
            ResourceUtils.getColor(context, R.color.color_dark);
            SelectionAdapter selectionAdapter = new SelectionAdapter(6);
            new ArrayList<>();
            // No position is selected until setSelectedColor runs. -1 is also what gets passed
            // when no background colour is set.
            selectionAdapter.selectedIndex = -1;
            selectionAdapter.itemClickListener = router;
            selectionAdapter.items = colors;
            adapter = selectionAdapter;
            selectionAdapter.setSelectedColor(currentColor() == null ? -1 : currentColor());
            adapter.editorListener = listener;

            LinearLayoutManager llmED = new LinearLayoutManager(context);
            llmED.setOrientation(LinearLayoutManager.HORIZONTAL);
            if(recyclerView != null && adapter != null){
                recyclerView.setLayoutManager(llmED);
                recyclerView.setAdapter(adapter);
            }

            // Runs after the adapter is attached, because it returns early while adapter or
            // recyclerView is null.
            selectCurrentColor();
        }

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            // Detaching the adapter and clearing both fields makes later selection calls from
            // visibility changes return early.
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter = null;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is redrawn on resume only when AppSettings asks for it.
        if (AppSettings.getListInstance().shouldRefresh()) {
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                break;
        }
    }


    @Override
    public void setUserVisibleHint(boolean isOnScreenVisible) {
        // Refreshes on every visibility change, including a change to hidden.
        super.setUserVisibleHint(isOnScreenVisible);
        refreshSelection();
    }


    /**
     * Transparent or unset clears the selection. A listed colour is selected and scrolled to. Any
     * other colour goes to index 1: with more than ApiEndpoints.maskFlags entries it overwrites
     * index 1, with exactly that many it is inserted and the list grows by one, and with fewer
     * nothing changes. So after the first unknown colour grows the list, each later unknown colour
     * replaces it.
     */
    public final void selectCurrentColor() {
        Integer color = currentColor();
        if(colors == null||color == null||adapter == null||recyclerView == null){
            if(adapter != null){
                adapter.setSelectedColor(-1);
                adapter.notifyDataSetChanged();
            }
            return;
        }
        // Unboxes and compares by value, so transparent (0) counts as no colour.
        if(color == Color.TRANSPARENT){
            adapter.setSelectedColor(-1);
            adapter.notifyDataSetChanged();

            return;
        }else{
            for (int i = 0; i < colors.size(); i++) {
                if (colors.get(i) != null) {
                    if (color.equals(colors.get(i))) {
                        adapter.setSelectedColor(color);
                        recyclerView.scrollToPosition(i);
                        adapter.notifyDataSetChanged();

                        return;
                    }
                }
            }
            if (colors.size()> (ApiEndpoints.maskFlags)) {
                colors.remove(1);
                colors.add(1, color);
                adapter.setSelectedColor(color);
                recyclerView.scrollToPosition(1);
                adapter.notifyDataSetChanged();

            }else if (colors.size() == ApiEndpoints.maskFlags) {
                colors.add(1, color);
                adapter.setSelectedColor(color);
                recyclerView.scrollToPosition(1);
                adapter.notifyDataSetChanged();

            }
        }
    }


    /**
     * Swallows any Throwable. When a colour is set, the adapter is notified twice: once inside
     * selectCurrentColor and once here.
     */
    public final void refreshSelection() {
        try {
            Integer selectedColor = currentColor();
            if (adapter != null) {
                if (selectedColor != null) {
                    selectCurrentColor();
                } else {
                    adapter.setSelectedColor(-1);

                }
                adapter.notifyDataSetChanged();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /** EditorConfig.backgroundColor (a "#AARRGGBB" string) as a colour int, or null when unset. */
    private static Integer currentColor() {
        // An empty normalized code means unset and gives null. A non-empty code that
        // Color.parseColor cannot read throws IllegalArgumentException to the caller.
        String code = AppUtils.normalizeColor(EditorConfig.backgroundColor);
        return code.isEmpty() ? null : Color.parseColor(code);
    }
}
