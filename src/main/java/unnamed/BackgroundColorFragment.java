/*
 * Shows background color swatches read from a bundled JSON asset in a RecyclerView and keeps the
 * highlighted swatch in step with EditorConfig.backgroundColor. onCreateView finds the list view.
 * onViewCreated then fills colorList and attaches a LinkTypeAdapter that shares the same list and
 * gets the callback as its listener. refreshSelection runs after that setup and again each time
 * the page becomes visible, and it moves the adapter's selection and scroll position.
 * onDestroyView drops the adapter and list view, so selection refreshes do nothing until a new
 * view is created.
 */
package unnamed;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.rollerbannermaker.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class BackgroundColorFragment extends BaseFragment2
        implements View.OnClickListener {

    public EditorFragment callback;

    public RecyclerView recyclerView;
    public Gson gson;

    public LinkTypeAdapter adapter = null;

    /**
     * The final field outlives the view, so its contents carry over when the view is rebuilt.
     * Position 0 holds null and the rest hold ARGB ints, and an editor color that matches no entry
     * may be put at position 1. The adapter holds this same list, so changes here show after
     * notifyDataSetChanged.
     */
    public final ArrayList colorList = new ArrayList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (gson == null) {
            gson = new Gson();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.background_color_fragment_new, container, false);
        try {
            recyclerView = view.findViewById(R.id.listAllFont);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ArrayList list = colorList;

        int i;
        try {
            String json = AssetReader.readAsset(baseActivity, "colors.json");
            JSONArray array = new JSONObject(json).getJSONArray("colors");

            // The list is cleared only after the asset has parsed, so a read or JSON failure
            // leaves any earlier contents in place. The leading null fills position 0, which no
            // color comparison matches and which the selection code scrolls to for the empty and
            // transparent cases.
            list.clear();
            list.add(null);

            if (array != null) {
                for (i = 0; i < array.length(); ++i) {
                    JSONObject obj = array.getJSONObject(i);
                    String rgb = obj.getString("rgb");

                    rgb = AppUtils.normalizeColor(rgb);
                    // Color.parseColor throws on a string it cannot read, and the catch below sits
                    // outside the loop. That ends the loop, keeping the null and whatever colors
                    // were added before the failure.
                    int parseColor = Color.parseColor(rgb);
                    list.add(parseColor);
                }
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }

        if (AppUtils.isContextAlive(baseActivity)) {
            int colorTrans = ResourceUtils.getColor(baseActivity, android.R.color.transparent);
            int selectionColor = ResourceUtils.getColor(baseActivity, R.color.color_dark);

            this.adapter = new LinkTypeAdapter();
            this.adapter.selectedColor = -2;
            this.adapter.colors = list;
            this.adapter.listener = callback;
            LinearLayoutManager layoutManager = new LinearLayoutManager(baseActivity);

            // isAdded guards getResources, which needs the fragment attached. Portrait lays the
            // swatches out in a row; any other orientation, or a detached fragment, uses a column.
            if (isAdded() && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            } else {
                layoutManager.setOrientation(RecyclerView.VERTICAL);
            }

            if (recyclerView != null) {
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(adapter);
            }
            refreshSelection();
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            refreshSelection();
        }
    }

    public final void selectCurrentColor() {
        ArrayList list = colorList;

        if (list != null) {
            String currentColor = EditorConfig.backgroundColor;
            if (currentColor != null && !currentColor.isEmpty() && adapter != null && recyclerView != null) {

                // This is an exact string comparison, made before any normalizing or parsing, and
                // it selects the value -3 at position 0.
                if (EditorConfig.backgroundColor.equals("#00000000")) {
                    adapter.setSelectedColor(-3);
                    adapter.notifyDataSetChanged();
                    recyclerView.scrollToPosition(0);
                    return;
                }

                for (int i = 0; i < list.size(); i++) {
                    // Each non-null slot is compared as an int with the normalized, parsed editor
                    // color. The first equal slot wins, so a color listed twice selects its
                    // earlier position.
                    if (list.get(i) != null && Color.parseColor(AppUtils.normalizeColor(EditorConfig.backgroundColor)) == ((Integer) list.get(i)).intValue()) {
                        adapter.setSelectedColor(Color.parseColor(AppUtils.normalizeColor(EditorConfig.backgroundColor)));
                        recyclerView.scrollToPosition(i);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                }

                // Custom color goes to slot 1, replacing the previous custom color if there is one
                if (list.size() > ApiEndpoints.maskFlags) {
                    // Once an insert has made the list longer than ApiEndpoints.maskFlags, later
                    // unmatched colors land here and overwrite slot 1. Through this method the
                    // list therefore never grows past ApiEndpoints.maskFlags plus one.
                    list.remove(1);
                    list.add(1, Integer.valueOf(Color.parseColor(AppUtils.normalizeColor(EditorConfig.backgroundColor))));
                    adapter.setSelectedColor(Color.parseColor(AppUtils.normalizeColor(EditorConfig.backgroundColor)));
                    recyclerView.scrollToPosition(1);
                    adapter.notifyDataSetChanged();
                } else if (list.size() == ApiEndpoints.maskFlags) {
                    list.add(1, Integer.valueOf(Color.parseColor(AppUtils.normalizeColor(EditorConfig.backgroundColor))));
                    adapter.setSelectedColor(Color.parseColor(AppUtils.normalizeColor(EditorConfig.backgroundColor)));
                    recyclerView.scrollToPosition(1);
                    adapter.notifyDataSetChanged();
                }
                return;
            }
        }
        // Reached when the editor color is null or empty, or when adapter or recyclerView is
        // missing. The reset to -2 at position 0 only happens when both of them are present.
        if (adapter != null && recyclerView != null) {
            adapter.setSelectedColor(-2);
            recyclerView.scrollToPosition(0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * selectCurrentColor can throw when parsing a stored color, and that failure is caught and
     * logged here, so the list stays usable. Nothing happens while adapter or recyclerView is
     * null.
     */
    public final void refreshSelection() {
        try {
            String currentColor = EditorConfig.backgroundColor;
            if (adapter != null && recyclerView != null) {
                if (currentColor != null && !currentColor.isEmpty()) {
                    selectCurrentColor();
                } else {
                    adapter.setSelectedColor(-2);
                    recyclerView.scrollToPosition(0);
                }

                adapter.notifyDataSetChanged();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (AppSettings.getListInstance().shouldRefresh()) {
            androidx.recyclerview.widget.RecyclerView.Adapter listAdapter = adapter;
            if (listAdapter != null) {
                listAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView = null;
        }
        if (adapter != null) {
            adapter = null;
        }
    }

    @Override
    public final void onClick(View v) {
        if (v.getId() == R.id.btnCancel) {
            if (callback != null)
                callback.closeEditor();

            try {
                FragmentManager manager = getFragmentManager();
                boolean isPushed = false;
                if (manager != null && manager.getBackStackEntryCount() > 0) {
                    manager.popBackStack();
                    isPushed = true;
                }
                if (!isPushed) {
                    getChildFragmentManager().getBackStackEntryCount();
                }

            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }


}
