/*
 * Builds a plain vertical list in code and, once its view exists, copies one group's sizes out of
 * the parent CanvasResizeSheet's ratioCatalog, picking the group by the cr_catalog_id argument.
 * Row ticks are passed to the sheet's onItemChecked. applySelection lets the sheet tick a size
 * from its custom-size dialog, either through that same onItemChecked path or by adding a new
 * custom size to selectedItems directly. A row shows ticked when the sheet's selectedItems holds
 * it or when it is this tab's selectedPosition.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the multi-resize sheet: the sizes of one ratio group ("cr_catalog_id" argument) as a
 * list the user ticks. Each tick goes to the sheet (its onItemChecked), which keeps the chosen
 * sizes in selectedItems.
 */
public class RatioListFragment extends Fragment {
    private RecyclerView recyclerView;
    private final ArrayList<CanvasRatio> items = new ArrayList<>();
    /**
     * Index of the row applySelection last matched, or -1; that row shows ticked even when
     * selectedItems lacks it.
     */
    private int selectedPosition = -1;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        recyclerView = new RecyclerView(inflater.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        return recyclerView;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cleared first so a view recreated for the same fragment does not list the sizes twice.
        items.clear();
        CanvasResizeSheet sheet = sheet();
        int catalogId = getArguments() != null ? getArguments().getInt("cr_catalog_id", 0) : 0;
        // An id outside the catalogue or a null group leaves the list empty; missing arguments
        // mean group 0.
        if (sheet != null && catalogId >= 0 && catalogId < sheet.ratioCatalog.size() && sheet.ratioCatalog.get(catalogId) != null) {
            List<CanvasRatio> groupItems = sheet.ratioCatalog.get(catalogId).getItems();
            if (groupItems != null) {
                items.addAll(groupItems);
            }
        }
        recyclerView.setAdapter(new RatioAdapter());
    }

    private CanvasResizeSheet sheet() {
        Fragment parent = getParentFragment();
        return parent instanceof CanvasResizeSheet ? (CanvasResizeSheet) parent : null;
    }

    /**
     * Ticks the size typed in the sheet's custom-size dialog: the preset numbered ratioNo when
     * this tab has it, else (ratioNo -1) a custom width x height size, shown on the Custom row
     * (number 0).
     */
    public void applySelection(Integer ratioNo, float width, float height) {
        CanvasResizeSheet sheet = sheet();
        // null and -1 both become 0, so the search below then looks for the Custom row.
        int number = ratioNo == null || ratioNo == -1 ? 0 : ratioNo;
        selectedPosition = -1;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getNo() != null && items.get(i).getNo() == number) {
                selectedPosition = i;
                break;
            }
        }
        // A matched preset goes through onItemChecked, as a tap would; the contains check keeps a
        // size already chosen from being passed again.
        if (sheet != null && number != 0 && selectedPosition >= 0) {
            if (!sheet.selectedItems.contains(items.get(selectedPosition))) {
                sheet.onItemChecked(selectedPosition, true, items.get(selectedPosition));
            }
        } else if (sheet != null && number == 0 && width > 0 && height > 0) {
            // Each call adds a new size straight to selectedItems, with sides cut to whole numbers
            // (1080.7 becomes 1080) and the name of the matched Custom row, or empty when this tab
            // has none; a zero or negative side adds nothing.
            CanvasRatio custom = new CanvasRatio();
            custom.setNo(0);
            custom.setName(selectedPosition >= 0 ? items.get(selectedPosition).getName() : "");
            custom.setWidth((int) width);
            custom.setHeight((int) height);
            sheet.selectedItems.add(custom);
        }
        // Before onCreateView there is no list to refresh.
        if (recyclerView != null && recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private final class RatioAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            CheckedTextView row = (CheckedTextView) LayoutInflater.from(parent.getContext())
                    .inflate(android.R.layout.simple_list_item_multiple_choice, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CanvasRatio ratio = items.get(position);
            CheckedTextView row = (CheckedTextView) holder.itemView;
            row.setText(ratio.getName() + "  " + (int) ratio.getWidth() + " x " + (int) ratio.getHeight());
            CanvasResizeSheet sheet = sheet();
            // && binds before ||, so the selectedPosition row shows ticked even when no sheet is
            // found.
            row.setChecked(sheet != null && sheet.selectedItems.contains(ratio) || position == selectedPosition);
            row.setOnClickListener(v -> {
                int at = holder.getBindingAdapterPosition();
                if (at == RecyclerView.NO_POSITION) {
                    return;
                }
                // The row is toggled on screen at once, without a rebind, and this new state is
                // what the sheet receives.
                boolean checked = !row.isChecked();
                row.setChecked(checked);
                CanvasResizeSheet owner = sheet();
                // An unticked preset no longer shows ticked on rebind. A tap on the Custom row
                // (number 0) opens the size dialog for one more size, so it drops nothing.
                if (!checked && at == selectedPosition && items.get(at).getNo() != null && items.get(at).getNo() != 0) {
                    selectedPosition = -1;
                }
                if (owner != null) {
                    owner.onItemChecked(at, checked, items.get(at));
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
