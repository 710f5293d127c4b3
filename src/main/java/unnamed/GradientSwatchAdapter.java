package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;

/**
 * Row of gradient swatches, each drawn from its gradient's colours and angle; the one equal to
 * selectedGradient (same colours) is highlighted. A tap tells the listener the gradient.
 */
public class GradientSwatchAdapter extends RecyclerView.Adapter<OptionListAdapter.OptionHolder> {

    /** Receives the tapped gradient. */
    public interface OnGradientClickListener {
        void onGradientClick(GradientColor gradient);
    }

    public final ArrayList<GradientColor> gradients;
    public GradientColor selectedGradient;
    public OnGradientClickListener listener;

    public GradientSwatchAdapter(ArrayList<GradientColor> gradients, OnGradientClickListener listener) {
        this.gradients = gradients;
        this.listener = listener;
    }

    private static boolean sameColors(GradientColor a, GradientColor b) {
        if (a == null || b == null || a.getColorList() == null || b.getColorList() == null) return false;
        return java.util.Arrays.equals(a.getColorList(), b.getColorList());
    }

    @NonNull
    @Override
    public OptionListAdapter.OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.panel_option_item, parent, false);
        return new OptionListAdapter.OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionListAdapter.OptionHolder holder, int position) {
        GradientColor gradient = gradients.get(position);
        holder.label.setText("");
        String[] hex = gradient.getColorList();
        int[] colors = new int[hex == null ? 0 : hex.length];
        for (int i = 0; i < colors.length; i++) {
            try {
                colors[i] = Color.parseColor(AppUtils.normalizeColor(hex[i]));
            } catch (Throwable e) {
                colors[i] = Color.TRANSPARENT;
            }
        }
        if (colors.length >= 2) {
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            holder.swatch.setBackground(drawable);
            holder.swatch.setVisibility(View.VISIBLE);
        } else {
            holder.swatch.setVisibility(View.GONE);
        }
        if (holder.proBadge != null) holder.proBadge.setVisibility(View.GONE);
        holder.itemView.setSelected(sameColors(gradient, selectedGradient));
        holder.itemView.setOnClickListener(v -> {
            selectedGradient = gradient;
            notifyDataSetChanged();
            if (listener != null) listener.onGradientClick(gradient);
        });
    }

    @Override
    public int getItemCount() {
        return gradients == null ? 0 : gradients.size();
    }
}
