/*
 * Shows a tab's canvas sizes as centred text rows built in code, highlights the row at
 * selectedPosition and, on a tap, moves that mark and reports the row's index to the listener. The
 * list is the one passed to the constructor and is read in place, so a caller that changes it must
 * notify the adapter.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The canvas sizes of one tab of the canvas-resize dialog: each row shows the size's name and
 * width x height; the selected one is highlighted. A tap selects it and tells the listener.
 */
public class RatioItemAdapter extends RecyclerView.Adapter<RatioItemAdapter.Holder> {

    /** Told the index of the size the user tapped. */
    public interface OnRatioClickListener {
        void onRatioClick(int position);
    }

    public final ArrayList<CanvasRatio> items;
    /**
     * -1 highlights no row; the host may set it before the rows are bound.
     */
    public int selectedPosition = -1;
    public OnRatioClickListener listener;

    public RatioItemAdapter(ArrayList<CanvasRatio> items) {
        this.items = items;
    }

    /** One canvas size row. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView label;

        Holder(TextView label) {
            super(label);
            this.label = label;
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        int pad = Math.round(12 * parent.getResources().getDisplayMetrics().density);
        label.setPadding(pad, pad, pad, pad);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new Holder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CanvasRatio ratio = items.get(position);
        String name = ratio.getName() == null ? "" : ratio.getName();
        // The width x height line shows only when width, height and number are all set and the
        // number is not 0; for example, number 0 or a missing height gives the name alone.
        String size = ratio.getWidth() != null && ratio.getHeight() != null && ratio.getNo() != null && ratio.getNo() != 0
                ? ratio.getWidth() + " x " + ratio.getHeight() : "";
        holder.label.setText(size.isEmpty() ? name : name + "\n" + size);
        holder.label.setBackgroundColor(position == selectedPosition ? Color.parseColor("#333F51B5") : Color.TRANSPARENT);
        holder.label.setOnClickListener(v -> {
            // The position is read at tap time because the one bound earlier may be stale after
            // changes; NO_POSITION, while the row is being removed, ignores the tap.
            int index = holder.getBindingAdapterPosition();
            if (index == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = index;
            // A full refresh repaints both the old and the new highlighted row.
            notifyDataSetChanged();
            if (listener != null) {
                listener.onRatioClick(index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
