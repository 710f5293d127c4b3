package unnamed;

import com.ui.view.sticker.StickerView;

/**
 * Adds a text sticker (a copy being placed) once its canvas is laid out: at x, y on a page of
 * width x height, turned by angle.
 */
public final class TextRedrawTask implements Runnable {

    public final StickerView view;
    public final TextSticker sticker;
    public final int id;
    public final float x;
    public final float y;
    public final float width;
    public final float height;
    public final double angle;
    public final int kind;

    public TextRedrawTask(StickerView view, TextSticker sticker, int id, float x, float y, float width, float height, double angle, int kind) {
        this.view = view;
        this.sticker = sticker;
        this.id = id;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.angle = angle;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view != null && sticker != null) {
            view.addTextSticker(sticker, id, x, y, width, height, angle);
        }
    }
}
