package unnamed;

import android.app.Activity;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The editor's page and layer list: one row per item (a page shows its cached thumbnail), last
 * item first. A tap selects the
 * row and tells clickListener (when it is a Listener); a swipe removes the layer. While the
 * guide runs (isGuideMode) the row of guideStep is highlighted. mode 1 shows the list collapsed.
 */
public class TemplateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements SimpleDragListener {
    /** Told which layer the user tapped or removed. */
    public interface Listener {
        void onLayerClick(int position, Object item);

        default void onLayerRemoved(int position, Object item) {
        }

        /** The rows were dragged into a new order. */
        default void onLayersMoved(ArrayList items) {
        }
    }

    /** Row highlighted by the layers guide (shared by all lists). */
    public static int guideStep;
    /** 0 expanded rows, 1 collapsed (shared by all lists). */
    public static int mode;

    public ArrayList items = new ArrayList();
    public Activity activity;
    public RecyclerView recyclerView;
    public Object clickListener;
    public Object actionHandler;
    public boolean expanded;
    public boolean isGuideMode;
    private int selectedPosition = -1;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TextView row = (TextView) holder.itemView;
        Object item = items.get(position);
        String name = item instanceof JsonListObj ? "Page" : item == null ? "Layer" : item.getClass().getSimpleName();
        row.setText((position + 1) + ". " + name);
        // A page shows its cached thumbnail, when one exists, beside its label.
        android.graphics.Bitmap thumbnail = position < PageThumbnailCache.instance.bitmaps.size() ? PageThumbnailCache.instance.bitmaps.get(position) : null;
        row.setCompoundDrawablesWithIntrinsicBounds(thumbnail != null ? new android.graphics.drawable.BitmapDrawable(row.getResources(), thumbnail) : null, null, null, null);
        row.setMaxLines(mode == 1 && !expanded ? 1 : 2);
        boolean highlighted = position == selectedPosition || (isGuideMode && position == guideStep - 1);
        row.setBackgroundColor(highlighted ? 0x332196F3 : Color.TRANSPARENT);
        row.setOnClickListener(v -> {
            int at = holder.getBindingAdapterPosition();
            if (at == RecyclerView.NO_POSITION) {
                return;
            }
            selectedPosition = at;
            notifyDataSetChanged();
            if (clickListener instanceof Listener) {
                ((Listener) clickListener).onLayerClick(at, items.get(at));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /** A swipe removed the row at position. */
    @Override
    public void onItemRemoved(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        Object removed = items.remove(position);
        notifyItemRemoved(position);
        if (clickListener instanceof Listener) {
            ((Listener) clickListener).onLayerRemoved(position, removed);
        }
    }
}
