/*
 * Shows a horizontal list of blend filters, each a FilteredImage pairing a name with a preview
 * image path, and highlights the one named in the shared EditorConfig.selectedFilter. onCreateView
 * inflates the layout and keeps the RecyclerView; onViewCreated then fills filters, builds a
 * FilterAdapter over it, copies the current selection in and scrolls to it. Later changes to the
 * selection reach the list through refreshFilters, which setUserVisibleHint and refreshUi call.
 * The cancel button pops the parent fragment manager's back stack, and the lifecycle callbacks
 * empty the list and drop the view and adapter.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

public class BackgroundFilterFragment extends BaseFragment2 implements View.OnClickListener {
    public RecyclerView recyclerView;
    public FilterAdapter adapter;
    /**
     * Raw list of FilteredImage entries handed to the adapter; it is rebuilt in onViewCreated and
     * cleared in onDestroy and onDetach.
     */
    public final ArrayList filters = new ArrayList();
    public EditorFragment editorFragment;
    /**
     * Asset paths matched to filterNames by index, so both arrays must keep the same length and
     * order.
     */
    public String[] filterImages;

    public String[] filterNames;


    @Override
    public final void onClick(View view) {
        if (view.getId() == R.id.btnCancel) {
            // Any Throwable from the back-stack calls is printed and swallowed, so the tap cannot
            // crash the screen.
            try {
                FragmentManager fragmentManager = getFragmentManager();
                if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                    fragmentManager.popBackStack();
                } else {
                    getChildFragmentManager().getBackStackEntryCount();
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.background_filter_fragment, viewGroup, false);
        this.recyclerView = (RecyclerView) rootView.findViewById(R.id.listAllBg);
        return rootView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ArrayList filters = this.filters;
        if (filters != null) {
            filters.clear();
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            this.recyclerView.removeAllViews();
            // Nulling the field makes later scrollToSelectedFilter calls do nothing until the view
            // is recreated.
            this.recyclerView = null;
        }
        if (this.adapter != null) {
            // With the adapter gone, refreshFilters is a no-op until onViewCreated builds a new
            // one.
            this.adapter = null;
        }
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        ArrayList filters = this.filters;
        if (filters != null) {
            filters.clear();
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Runs before the adapter is created, so it only has an effect if an adapter is still held
        // from before.
        refreshFilters();
        // Emptying first keeps a recreated view from appending a second copy of every entry.
        this.filters.clear();
        // The extended blend modes are only offered on API 29 and above.
        if (Build.VERSION.SDK_INT >= 29) {
            filterNames = new String[]{"None", "Lighten", "Screen", "Overlay", "Darken", "Softlight", "Color", "Difference", "Hardlight", "Exclusion"};
            filterImages = new String[]{"sticker_blend/img_blend_normal.webp", "sticker_blend/img_blend_lighten.webp", "sticker_blend/img_blend_screen.webp", "sticker_blend/img_blend_overly.webp", "sticker_blend/img_blend_darken.webp", "sticker_blend/img_blend_soft_light.webp", "sticker_blend/img_blend_color.webp", "sticker_blend/img_blend_difference.webp", "sticker_blend/img_blend_hard_light.webp", "sticker_blend/img_blend_exclusion.webp"};
            // Example: i = 2 pairs "Screen" with "sticker_blend/img_blend_screen.webp".
            for (int i = 0; i < filterNames.length; i++) {
                FilteredImage filteredImage = new FilteredImage();
                filteredImage.setFilterName(filterNames[i]);
                filteredImage.setOriginalImg(filterImages[i]);
                this.filters.add(filteredImage);
            }
        } else {
            filterNames = new String[]{"None", "Lighten", "Screen", "Overlay", "Darken"};
            filterImages = new String[]{"sticker_blend/img_blend_normal.webp", "sticker_blend/img_blend_lighten.webp", "sticker_blend/img_blend_screen.webp", "sticker_blend/img_blend_overly.webp", "sticker_blend/img_blend_darken.webp"};
            for (int i = 0; i < filterNames.length; i++) {
                FilteredImage filteredImage = new FilteredImage();
                filteredImage.setFilterName(filterNames[i]);
                filteredImage.setOriginalImg(filterImages[i]);
                this.filters.add(filteredImage);
            }
        }
        FilterAdapter filterAdapter = new FilterAdapter(this.baseActivity, new ImageLoader(this.baseActivity.getApplicationContext()), this.filters);
        this.adapter = filterAdapter;
        // Item clicks from the adapter are routed back through this fragment.
        filterAdapter.clickListener = new CallbackRouter(this, 4);
        this.adapter.selectedFilter = EditorConfig.selectedFilter;
        this.adapter.notifyDataSetChanged();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this.baseActivity);
        // 0 is LinearLayoutManager.HORIZONTAL, laying the filters out in one row.
        linearLayoutManager.setOrientation(0);
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            if (this.adapter != null) {
                recyclerView.setLayoutManager(linearLayoutManager);
                this.recyclerView.setAdapter(this.adapter);
                // Scrolling waits until the adapter is attached so that the target position
                // exists.
                scrollToSelectedFilter();
            }
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        refreshFilters();
    }

    /**
     * Scrolls to the first entry whose name equals EditorConfig.selectedFilter, e.g. "Screen" goes
     * to position 2, and stops there. While the selection is null or empty, or an entry is null,
     * it scrolls to 0 and keeps looping; a non-empty name that matches no entry leaves the scroll
     * position unchanged.
     */
    public final void scrollToSelectedFilter() {
        RecyclerView recyclerView = this.recyclerView;
        if (recyclerView != null) {
            ArrayList filters = this.filters;
            if (filters != null && filters.size() > 0) {
                for (int i = 0; i < this.filters.size(); i++) {
                    if (this.filters.get(i) != null && EditorConfig.selectedFilter != null && !EditorConfig.selectedFilter.isEmpty()) {
                        if (EditorConfig.selectedFilter.equals(((FilteredImage) this.filters.get(i)).getFilterName())) {
                            recyclerView.scrollToPosition(i);
                            return;
                        }
                    } else {
                        recyclerView.scrollToPosition(0);
                    }
                }
            }
        }
    }

    /** Marks the sticker's blend filter again; the text panel calls it when the sticker changes. */
    public final void refreshUi() {
        refreshFilters();
    }

    /**
     * Pushes the shared selection into the adapter, redraws the list and scrolls to the selected
     * entry; it does nothing while no adapter exists.
     */
    public final void refreshFilters() {
        try {
            if (this.adapter != null) {
                this.adapter.selectedFilter = EditorConfig.selectedFilter;
                this.adapter.notifyDataSetChanged();
                this.adapter.notifyDataSetChanged();
                scrollToSelectedFilter();
            }
        } catch (Throwable th) {
            th.printStackTrace();
        }
    }
}
