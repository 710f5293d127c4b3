package unnamed;

import android.view.View;

/**
 * The image side of the "add link" row of the link options list: tells the list's listener that
 * the row was tapped to add a link shown as an image sticker (position 0, no item).
 */
public final class LinkRowClickListener implements View.OnClickListener {

    public final ItemAdapter adapter;
    public final int kind;

    public LinkRowClickListener(ItemAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (adapter != null && adapter.listener instanceof ItemClickListener) {
            ((ItemClickListener) adapter.listener).onItemClick(kind, (Object) null);
        }
    }
}
