/*
 * Holds a template card's thumbnail, icon, card and progress bar in public fields that the creator
 * must assign; the constructor sets none.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView icon;
    public CardView cardView;
    public ProgressBar progressBar;

    public TemplateViewHolder(View view) {
        super(view);
    }
}
