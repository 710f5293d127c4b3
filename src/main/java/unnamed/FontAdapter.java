/*
 * Cells are plain TextViews built in code: onCreateViewHolder shapes an empty cell, and
 * onBindViewHolder fills it from the FontEntry at its position and attaches the tap handler. The
 * highlight is read from selectedIndex only while a cell is bound, so a change to it shows only
 * after the adapter is notified.
 */
package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.List;

/**
 * The text panel's font grid: each bundled font shows its name drawn in that font; the font at
 * selectedIndex is highlighted, and a tap goes to the panel's onFontSelected.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    /** One font cell. */
    public static final class FontHolder extends RecyclerView.ViewHolder {
        final TextView label;

        FontHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }

    private final List<FontEntry> fonts;
    private final FontPickerHolder picker;
    public int selectedIndex = -1;

    public FontAdapter(List<FontEntry> fonts, FontPickerHolder picker) {
        this.fonts = fonts;
        this.picker = picker;
    }

    @NonNull
    @Override
    public FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        label.setTextSize(18f);
        // Padding is 12 dp converted to pixels, so at density 2.0 each side gets 24 px.
        int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        label.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FontHolder(label);
    }

    @Override
    public void onBindViewHolder(@NonNull FontHolder holder, int position) {
        FontEntry entry = fonts.get(position);
        String name = new File(entry.path).getName();
        // The extension is cut at the last dot, so "Roboto-Bold.ttf" shows as "Roboto-Bold"; a
        // name whose only dot is its first character, such as ".ttf", is shown whole because dot
        // must be above 0.
        int dot = name.lastIndexOf('.');
        holder.label.setText(dot > 0 ? name.substring(0, dot) : name);
        holder.label.setTypeface(entry.typeface);
        holder.label.setBackgroundColor(position == selectedIndex ? 0x332196F3 : Color.TRANSPARENT);
        holder.label.setOnClickListener(v -> {
            // The position is read at tap time, not captured at bind time, because items may have
            // moved since; NO_POSITION means the cell is no longer bound and the tap is dropped.
            int at = holder.getBindingAdapterPosition();
            if (at != RecyclerView.NO_POSITION) {
                picker.onFontSelected(at);
            }
        });
    }

    @Override
    public int getItemCount() {
        return fonts.size();
    }
}
