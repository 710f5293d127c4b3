package unnamed;

import com.ui.view.sticker.StickerView;

/**
 * Adds an image sticker (a copy being placed) once its canvas is laid out, at the place, size and
 * angle its saved form (LogoSticker) gives, and selects it.
 */
public final class ImageRedrawTask implements Runnable {

    public final StickerView view;
    public final MaskSticker sticker;
    public final LogoSticker data;
    public final int id;
    public final float x;
    public final float y;
    public final float pageWidth;
    public final float pageHeight;
    public final float density;
    public final double angle;
    public final int kind;

    public ImageRedrawTask(StickerView view, MaskSticker sticker, LogoSticker data, int id, float x, float y,
                           float pageWidth, float pageHeight, float density, double angle, int kind) {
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
        this.kind = kind;
    }

    @Override
    public void run() {
        if (view == null || sticker == null) {
            return;
        }
        float width = data != null && data.getWidth() != null ? data.getWidth() : 0f;
        float height = data != null && data.getHeight() != null ? data.getHeight() : 0f;
        view.addImageSticker(sticker, id, x, y, width, height, density, angle, true);
    }
}
