package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * One tab of the canvas-resize dialog: the canvas sizes of group cr_catalog_id in a grid. The
 * size matching the current one is selected; a tap passes the choice to the dialog
 * (CanvasResizeDialog.selectRatio) and marks it in the neighbouring tabs too.
 */
public class RatioPageFragment extends Fragment {

    public RatioItemAdapter adapter;
    public final ArrayList<CanvasRatio> items = new ArrayList<>();
    public int catalogId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new GridLayoutManager(inflater.getContext(), 3));
        Bundle args = getArguments();
        catalogId = args == null ? 0 : args.getInt("cr_catalog_id", 0);
        items.clear();
        Fragment parent = getParentFragment();
        if (parent instanceof CanvasResizeDialog) {
            CanvasResizeDialog dialog = (CanvasResizeDialog) parent;
            if (dialog.ratioList != null && catalogId >= 0 && catalogId < dialog.ratioList.size()
                    && dialog.ratioList.get(catalogId) instanceof RatioGroup) {
                items.addAll(((RatioGroup) dialog.ratioList.get(catalogId)).getItems());
            }
        }
        adapter = new RatioItemAdapter(items);
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getNo() != null && EditorConfig.currentRatioNo != null
                    && items.get(i).getNo().intValue() == EditorConfig.currentRatioNo.intValue()) {
                adapter.selectedPosition = i;
            }
        }
        adapter.listener = position -> {
            if (getParentFragment() instanceof CanvasResizeDialog) {
                CanvasResizeDialog dialog = (CanvasResizeDialog) getParentFragment();
                dialog.applyToNeighborPages(position);
                dialog.selectRatio(position, items);
            }
        };
        list.setAdapter(adapter);
        return list;
    }

    /**
     * Marks the size width x height in this tab after the custom-size dialog chose it (the
     * dialog's whole item list comes along); without such a size, the item at position.
     */
    public void applySelection(int position, float width, float height, ArrayList list) {
        if (adapter == null) {
            return;
        }
        int selected = position;
        for (int i = 0; i < items.size(); i++) {
            CanvasRatio ratio = items.get(i);
            if (ratio.getWidth() != null && ratio.getHeight() != null && ratio.getWidth() == width && ratio.getHeight() == height) {
                selected = i;
                break;
            }
        }
        adapter.selectedPosition = selected < items.size() ? selected : -1;
        adapter.notifyDataSetChanged();
    }
}
