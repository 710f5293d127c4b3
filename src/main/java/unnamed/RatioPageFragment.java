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
     * Marks the preset numbered ratioNo in this tab after the custom-size dialog matched it (the
     * dialog's typed size and whole item list come along); -1, or a number this tab lacks, marks
     * nothing.
     */
    public void applySelection(int ratioNo, float width, float height, ArrayList list) {
        if (adapter == null) {
            return;
        }
        int selected = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getNo() != null && items.get(i).getNo() == ratioNo) {
                selected = i;
                break;
            }
        }
        adapter.selectedPosition = selected;
        adapter.notifyDataSetChanged();
    }
}
