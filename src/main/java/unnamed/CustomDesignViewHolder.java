package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** The "create your own design" card of "my designs": its name, icon and coloured background. */
public final class CustomDesignViewHolder extends RecyclerView.ViewHolder {
    public TextView nameText;
    public RelativeLayout categoryLayout;
    public ImageView iconImage;

    public CustomDesignViewHolder(View itemView) {
        super(itemView);
    }
}
