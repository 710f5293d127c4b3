package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A shape on the editor canvas (a shape from the shape-crop picker): drawn like any drawable
 * sticker, and told apart from other drawables so that the shape tools open for it.
 */
public class ShapeSticker extends DrawableSticker {

    public ShapeSticker(Drawable drawable) {
        super(drawable);
    }
}
