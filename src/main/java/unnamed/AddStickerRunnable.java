package unnamed;

import com.ui.view.sticker.StickerView;
import com.ui.view.zoomview.ZoomLayout;

/**
 * Adds a loaded sticker to a sticker view once the view has been laid out (posted to it): the
 * sticker goes on top, centred and selected. counter is the sticker's number in the editor, used
 * as its id.
 */
public final class AddStickerRunnable implements Runnable {
    public final StickerView stickerView;
    public final ZoomLayout zoomLayout;
    public final Sticker sticker;
    public final int counter;

    public AddStickerRunnable(StickerView stickerView, ZoomLayout zoomLayout, Sticker sticker, int counter) {
        this.stickerView = stickerView;
        this.zoomLayout = zoomLayout;
        this.sticker = sticker;
        this.counter = counter;
    }

    @Override
    public void run() {
        if (stickerView == null || sticker == null) return;
        sticker.setId(counter);
        stickerView.addSticker(sticker);
    }
}
