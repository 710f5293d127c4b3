package unnamed;

import android.graphics.Bitmap;

/** An image to place on the shape-crop canvas: its pixels and the file they came from. */
public class StickerInfo {
    public final Bitmap bitmap;
    public final String path;

    public StickerInfo(Bitmap bitmap, String path) {
        this.bitmap = bitmap;
        this.path = path;
    }
}
