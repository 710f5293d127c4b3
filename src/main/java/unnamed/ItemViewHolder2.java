/*
 * Row holder whose view fields the constructor leaves null; they stay null until a caller assigns
 * them.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public ImageView icon;
    public ImageView badge;
    public ImageView overlay;
    public ImageView preview;
    public TextView title;
    public LinearLayout container;
    public RelativeLayout layout;

    public ItemViewHolder2(final View view) {
        super(view);
    }
}
