package unnamed;

import android.view.View;

/**
 * Click on the "make your own gradient" tile: the list's owner (the adapter's context, when it
 * listens for item clicks) is asked to open the gradient maker (onItemChecked with true).
 */
public final class CustomClickListener implements View.OnClickListener {
    public final MultiViewAdapter adapter;
    public final int position;
    public final int kind;

    public CustomClickListener(MultiViewAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (adapter.context instanceof ItemClickListener) {
            ((ItemClickListener) adapter.context).onItemChecked(position, Boolean.TRUE);
        }
    }
}
