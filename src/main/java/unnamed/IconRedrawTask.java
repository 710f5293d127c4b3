package unnamed;

import com.ui.view.sticker.StickerView;

/**
 * Adds a pictogram sticker (a copy being placed) once its canvas is laid out, at the place, size
 * and angle its saved form gives, and selects it.
 */
public final class IconRedrawTask implements Runnable {

    public final StickerView view;
    public final DrawableSticker sticker;
    public final PictogramSticker data;
    public final int id;
    public final float x;
    public final float y;
    public final float pageWidth;
    public final float pageHeight;
    public final float density;
    public final double angle;

    public IconRedrawTask(StickerView view, DrawableSticker sticker, PictogramSticker data, int id, float x, float y,
                          float pageWidth, float pageHeight, float density, double angle) {
        this.view = view;
        this.sticker = sticker;
        this.data = data;
        this.id = id;
        this.x = x;
        this.y = y;
        this.pageWidth = pageWidth;
        this.pageHeight = pageHeight;
        this.density = density;
        this.angle = angle;
    }

    @Override
    public void run() {
        if (view == null || sticker == null) {
            return;
        }
        float width = data != null && data.getPageWidth() != null ? data.getPageWidth() : 0f;
        float height = data != null && data.getPageHeight() != null ? data.getPageHeight() : 0f;
        view.addImageSticker(sticker, id, x, y, width, height, density, angle, true);
    }
}
