package unnamed;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The opacity choices of a panel (0 to 100 percent in steps of 10) as a list; the step equal to
 * selectedOpacity is highlighted, a tap selects a step and tells the listener.
 */
public class OpacityPanel extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Told the opacity the user picked, in percent. */
    public interface Listener {
        void onOpacitySelected(int opacity);
    }

    public int selectedOpacity = 100;
    public Listener listener;

    public OpacityPanel(Listener listener) {
        this.listener = listener;
    }

    /** Shows the current selectedOpacity. */
    public void refreshSelection() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView label = new TextView(parent.getContext());
        label.setGravity(Gravity.CENTER);
        int padding = (int) (10 * parent.getResources().getDisplayMetrics().density);
        label.setPadding(padding, padding, padding, padding);
        return new RecyclerView.ViewHolder(label) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int opacity = position * 10;
        TextView label = (TextView) holder.itemView;
        label.setText(opacity + "%");
        label.setBackgroundColor(opacity == selectedOpacity ? 0x332196F3 : Color.TRANSPARENT);
        label.setOnClickListener(v -> {
            selectedOpacity = opacity;
            refreshSelection();
            if (listener != null) {
                listener.onOpacitySelected(opacity);
            }
        });
    }

    @Override
    public int getItemCount() {
        return 11;
    }
}
