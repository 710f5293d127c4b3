package unnamed;

import android.view.View;

/**
 * Click on a fixed option of a gradient list. Code 0 is "none": the selection is cleared and the
 * list's owner gets a null item. Code 1 is the plus card: the owner is asked to open the
 * gradient maker (onItemChecked with true).
 */
public final class ColorOptionClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final int position;
    public final int code;

    public ColorOptionClickListener(MultiViewAdapter adapter, int position, int code) {
        this.adapter = adapter;
        this.position = position;
        this.code = code;
    }

    @Override
    public void onClick(View view) {
        ItemClickListener owner = adapter.context instanceof ItemClickListener ? (ItemClickListener) adapter.context : null;
        if (code == 0) {
            adapter.setSelected(null);
            adapter.notifyDataSetChanged();
            if (owner != null) {
                owner.onItemClick(position, (Object) null);
            }
        } else if (owner != null) {
            owner.onItemChecked(position, Boolean.TRUE);
        }
    }
}
