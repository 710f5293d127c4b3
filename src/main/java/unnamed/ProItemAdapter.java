/*
 * Shows two lists as one: positions 0 to fontList.size()-1 are fonts and the rest index into
 * colorList. Each cell is a centred TextView built in code and shows the item's string form.
 * getItemCount and item use the same split, and a null fontList counts as empty in both.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The Pro items a design uses, shown in the Pro-features dialog: its Pro fonts, then its Pro
 * colours, one name per cell. kind names the list.
 */
public class ProItemAdapter extends RecyclerView.Adapter<ProItemAdapter.Holder> {

    public final int kind;
    public ArrayList fontList = new ArrayList<>();
    public ArrayList colorList = new ArrayList<>();

    public ProItemAdapter(int kind) {
        this.kind = kind;
    }

    /** One Pro item. */
    public static final class Holder extends RecyclerView.ViewHolder {
        public final TextView name;

        Holder(TextView name) {
            super(name);
            this.name = name;
        }
    }

    /**
     * Example: with 2 fonts and 3 colours, position 3 maps to colorList index 1.
     */
    private Object item(int position) {
        int fonts = fontList == null ? 0 : fontList.size();
        return position < fonts ? fontList.get(position) : colorList.get(position - fonts);
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView name = new TextView(parent.getContext());
        name.setGravity(Gravity.CENTER);
        // Converts 8dp of padding to pixels by screen density and rounds it; at a density of 2.0
        // that is 16 px.
        int pad = Math.round(8 * parent.getResources().getDisplayMetrics().density);
        name.setPadding(pad, pad, pad, pad);
        return new Holder(name);
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        holder.name.setText(String.valueOf(item(position)));
    }

    @Override
    public int getItemCount() {
        return (fontList == null ? 0 : fontList.size()) + (colorList == null ? 0 : colorList.size());
    }
}
