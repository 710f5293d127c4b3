package unnamed;

import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

/**
 * What a sticker's corner icon does while it is touched: on down, on each move and on up.
 */
public interface StickerIconEvent {
    void onActionDown(StickerView stickerView, MotionEvent event);

    void onActionMove(StickerView stickerView, MotionEvent event);

    void onActionUp(StickerView stickerView, MotionEvent event);
}
