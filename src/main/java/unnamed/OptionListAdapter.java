package unnamed;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

import java.util.ArrayList;
import java.util.List;

/**
 * List of named options for an editor option page (effects, blend modes, filters, fonts, colour
 * swatches, ...). Each row shows its label, and a colour swatch or typeface when the option has
 * one; the selected row is highlighted. A tap selects the row and tells the listener.
 */
public class OptionListAdapter extends RecyclerView.Adapter<OptionListAdapter.OptionHolder> {

    /** Receives the tapped option. */
    public interface OnOptionClickListener {
        void onOptionClick(int position, Option option);
    }

    /** One option: its label, the value the page applies, and how the row shows it. */
    public static class Option {
        public final String label;
        public final String value;
        /** Swatch colour, or null for a text row. */
        public final Integer color;
        /** Typeface the label is drawn in, or null. */
        public Typeface typeface;
        /** Shows the pro badge when the user has not bought the feature. */
        public boolean pro;

        public Option(String label, String value, Integer color) {
            this.label = label;
            this.value = value;
            this.color = color;
        }

        public Option(String label, String value) {
            this(label, value, null);
        }
    }

    public final ArrayList<Option> options = new ArrayList<>();
    public int selectedPosition = -1;
    public OnOptionClickListener listener;

    public OptionListAdapter(List<Option> options, OnOptionClickListener listener) {
        if (options != null) this.options.addAll(options);
        this.listener = listener;
    }

    /** Selects the first option whose value equals value (or none) and redraws. */
    public void selectValue(String value) {
        selectedPosition = -1;
        for (int i = 0; i < options.size(); i++) {
            if (options.get(i).value != null && options.get(i).value.equals(value)) {
                selectedPosition = i;
                break;
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public OptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.panel_option_item, parent, false);
        return new OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull OptionHolder holder, int position) {
        Option option = options.get(position);
        holder.label.setText(option.label);
        holder.label.setTypeface(option.typeface);
        if (option.color != null) {
            holder.swatch.setVisibility(View.VISIBLE);
            holder.swatch.setBackgroundColor(option.color);
        } else {
            holder.swatch.setVisibility(View.GONE);
        }
        if (holder.proBadge != null) {
            holder.proBadge.setVisibility(option.pro && !AppSettings.getListInstance().isPurchasedAdFree() ? View.VISIBLE : View.GONE);
        }
        boolean selected = position == selectedPosition;
        holder.itemView.setSelected(selected);
        holder.label.setTextColor(selected ? Color.parseColor("#2F80ED") : Color.BLACK);
        holder.itemView.setOnClickListener(v -> {
            int pos = holder.getBindingAdapterPosition();
            if (pos == RecyclerView.NO_POSITION) return;
            selectedPosition = pos;
            notifyDataSetChanged();
            if (listener != null) listener.onOptionClick(pos, options.get(pos));
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    /** Row views of an option. */
    public static class OptionHolder extends RecyclerView.ViewHolder {
        public final TextView label;
        public final View swatch;
        public final ImageView proBadge;

        public OptionHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.txtOptionName);
            swatch = itemView.findViewById(R.id.optionSwatch);
            proBadge = itemView.findViewById(R.id.imgOptionPro);
        }
    }
}
