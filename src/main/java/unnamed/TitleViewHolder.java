/*
 * View holder with a titleView field that the constructor leaves null for callers to set.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TitleViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
   public TextView titleView;

   public TitleViewHolder(View view) {
      super(view);
   }
}
