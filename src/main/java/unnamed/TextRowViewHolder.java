/*
 * Row holder for a list item with two text views, which callers assign because the constructor
 * leaves them null.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public final class TextRowViewHolder extends RecyclerView.ViewHolder {
   public TextView primaryText;
   public TextView secondaryText;

   public TextRowViewHolder(View itemView) {
      super(itemView);
   }
}
