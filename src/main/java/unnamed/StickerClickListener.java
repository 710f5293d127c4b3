package unnamed;

import android.view.View;

/**
 * A link kind tapped in the link options list (kind 0 as text, 1 as image sticker): the list's
 * listener gets the row's position and the link kind.
 */
public final class StickerClickListener implements View.OnClickListener {

    public final ItemAdapter adapter;
    public final StickerLinkData sticker;
    public final int kind;

    public StickerClickListener(ItemAdapter adapter, StickerLinkData sticker, int kind) {
        this.adapter = adapter;
        this.sticker = sticker;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (adapter == null || !(adapter.listener instanceof ItemClickListener) || !(adapter.items instanceof java.util.ArrayList)) {
            return;
        }
        int position = ((java.util.ArrayList) adapter.items).indexOf(sticker);
        ((ItemClickListener) adapter.listener).onItemClick(position, (Object) Integer.valueOf(kind));
    }
}
