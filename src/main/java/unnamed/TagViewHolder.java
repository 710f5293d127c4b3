/*
 * RecyclerView holder that looks up the tag name text view and the strip view once, at creation,
 * so each bind can reuse them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.rollerbannermaker.R;

public final class TagViewHolder extends RecyclerView.ViewHolder {
  public final TextView tagName;

  public final View stripView;

  public TagViewHolder(View itemView) {
    super(itemView);

    tagName = itemView.findViewById(R.id.textTagName);
    stripView = itemView.findViewById(R.id.stripView);
  }
}
