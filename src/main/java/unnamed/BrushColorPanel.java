package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The brush colour strip of the drawing page: the editor's swatch colours (ColorPalette) as a
 * list; the swatch equal to selectedColor is outlined, a tap selects a swatch and tells the
 * listener.
 */
public class BrushColorPanel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told the colour the user picked. */
    public interface Listener {
        void onColorSelected(int color);
    }

    public int selectedColor = Color.BLACK;
    public Listener listener;

    public BrushColorPanel(Listener listener) {
        this.listener = listener;
    }

    /** Shows the current selectedColor. */
    public void refreshSelection() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        int size = (int) (36 * parent.getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new RecyclerView.ViewHolder(swatch) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int color = Color.parseColor(ColorPalette.HEX[position]);
        GradientDrawable swatch = new GradientDrawable();
        swatch.setShape(GradientDrawable.OVAL);
        swatch.setColor(color);
        if (color == selectedColor) {
            swatch.setStroke((int) (3 * holder.itemView.getResources().getDisplayMetrics().density), 0xFF2196F3);
        }
        holder.itemView.setBackground(swatch);
        holder.itemView.setOnClickListener(v -> {
            selectedColor = color;
            refreshSelection();
            if (listener != null) {
                listener.onColorSelected(color);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ColorPalette.HEX.length;
    }
}
