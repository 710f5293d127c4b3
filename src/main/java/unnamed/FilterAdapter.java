package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * Two swatch lists.
 * <ul>
 * <li>Colours (no-arg constructor; the create-your-own colour backgrounds): colors holds the
 * colours, a null entry is the "pick any colour" tile. A colour tap goes to listener
 * (MultiCallbackAdapter.onColorChanged), the tile tap to callback. selection is the colour shown
 * as chosen (null: none). values is the same list as colors.</li>
 * <li>Blend filters (context, image loader, filters; the text blend modes): each FilteredImage
 * shows its picture and name; a tap reports the filter name to clickListener; selectedFilter is
 * marked.</li>
 * </ul>
 */
public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.SwatchHolder> {
    /** The screen that shows the colour list (display metrics are read from it). */
    public static Activity activity;

    public final boolean filterMode;
    public ArrayList colors = new ArrayList();
    public ArrayList values;
    public Object listener;
    public ItemClickListener callback;
    public Integer selection;
    public RecyclerView recyclerView;
    public View selectedView;

    public Context context;
    public ImageLoader imageLoader;
    public ArrayList filters;
    public ItemClickListener clickListener;
    public String selectedFilter = "";

    public FilterAdapter() {
        this.filterMode = false;
        this.values = colors;
    }

    public FilterAdapter(Context context, ImageLoader imageLoader, ArrayList filters) {
        this.filterMode = true;
        this.context = context;
        this.imageLoader = imageLoader;
        this.filters = filters;
        this.values = filters;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        if (!filterMode) {
            values = colors;
        }
    }

    @Override
    public int getItemCount() {
        return filterMode ? (filters != null ? filters.size() : 0) : (colors != null ? colors.size() : 0);
    }

    @NonNull
    @Override
    public SwatchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = filterMode ? R.layout.item_blend_filter : R.layout.item_color_swatch;
        return new SwatchHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SwatchHolder holder, int position) {
        if (filterMode) {
            FilteredImage filter = (FilteredImage) filters.get(position);
            String name = filter != null ? filter.getFilterName() : "";
            if (holder.name != null) {
                holder.name.setText(name);
            }
            if (filter != null && imageLoader != null && holder.image != null) {
                imageLoader.loadImage(holder.image, "file:///android_asset/" + filter.getOriginalImg(), null);
            }
            holder.itemView.setSelected(name != null && name.equals(selectedFilter));
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getBindingAdapterPosition();
                if (pos == RecyclerView.NO_POSITION) return;
                FilteredImage chosen = (FilteredImage) filters.get(pos);
                selectedFilter = chosen != null ? chosen.getFilterName() : "";
                notifyDataSetChanged();
                if (clickListener != null) {
                    clickListener.onItemClick(pos, selectedFilter);
                }
            });
            return;
        }
        Object entry = colors.get(position);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        if (entry == null) {
            swatch.setColors(new int[]{Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED});
            swatch.setGradientType(GradientDrawable.SWEEP_GRADIENT);
        } else {
            swatch.setColor((Integer) entry);
        }
        boolean chosen = entry != null && entry.equals(selection);
        swatch.setStroke(chosen ? 6 : 1, chosen ? Color.BLACK : Color.LTGRAY);
        if (holder.image != null) {
            holder.image.setImageDrawable(swatch);
        }
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            Object color = colors.get(pos);
            if (color == null) {
                if (callback != null) {
                    callback.onItemClick(pos, (Object) null);
                }
                return;
            }
            selection = (Integer) color;
            selectedView = v;
            notifyDataSetChanged();
            if (listener instanceof MultiCallbackAdapter) {
                ((MultiCallbackAdapter) listener).onColorChanged((Integer) color);
            }
        });
    }

    /** One swatch: its picture and (blend filters) its name. */
    public static class SwatchHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView name;

        public SwatchHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgSwatch);
            name = itemView.findViewById(R.id.txtSwatchName);
        }
    }
}
