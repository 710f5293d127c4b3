package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A text-effect tile: its frame, inner border, check mark and the effect's name label.
 */
public class EffectViewHolder extends RecyclerView.ViewHolder {
    public View frame;
    public View border;
    public View check;
    public TextView label;

    public EffectViewHolder(View itemView) {
        super(itemView);
    }
}
