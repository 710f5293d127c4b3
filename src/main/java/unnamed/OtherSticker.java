package unnamed;

import android.graphics.drawable.Drawable;

/**
 * An image sticker of a saved design that is restored at the size it was saved with (an
 * ordinary drawable sticker whose unscaled width and height are fixed), kept on the editor's
 * lower sticker view. It moves, scales and fades like any drawable sticker.
 */
public class OtherSticker extends DrawableSticker {

    public OtherSticker(Drawable drawable, float width, float height) {
        super(drawable);
        setStickerWidthAndHeight(width, height);
    }
}
