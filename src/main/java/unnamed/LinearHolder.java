/*
 * RecyclerView view holder with two linear layout fields that the constructor leaves null.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public LinearLayout leftLayout, rightLayout;
    public LinearHolder(View itemView) {
        super(itemView);
    }
}
