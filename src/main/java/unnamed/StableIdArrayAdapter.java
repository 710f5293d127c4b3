/*
 * ArrayAdapter whose item id is the row position, so row 3 has id 3, and which reports those ids
 * as stable.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

public final class StableIdArrayAdapter extends ArrayAdapter {

  public StableIdArrayAdapter(Context context, int resId, int textViewResId, Object[] objects) {
    super(context, resId, textViewResId, objects);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }
}
