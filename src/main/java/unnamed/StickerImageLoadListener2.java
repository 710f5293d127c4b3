/*
 * Image-load listener that, once a resource is ready, passes it as a Drawable with the stored
 * sticker and path to StickerEditorFragment.addStickerFromDrawable.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public final class StickerImageLoadListener2 implements ImageLoadListener {
    /**
     * Chooses a switch branch in both callbacks, though every mode value leads to the same
     * behaviour.
     */
    public final int mode;
    public final StickerEditorFragment fragment;
    public final Sticker sticker;
    public final String path;

    public StickerImageLoadListener2(StickerEditorFragment fragment, Sticker data, String path, int mode) {

        this.mode = mode;

        this.fragment = fragment;
        this.sticker = data;
        this.path = path;

    }

    @Override
    public boolean onLoadFailed(LoadError e, Object model,
                                DataTarget target, boolean isFirstResource) {

        switch (mode) {
            case 0:
            default:
        }
        // Nothing is done on failure, and false is returned.
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, DataTarget target,
                                   DataSource dataSource, boolean isFirstResource) {
        switch (mode) {
            case 0:
                StickerEditorFragment.addStickerFromDrawable(fragment, (android.graphics.drawable.Drawable) resource, sticker, path);
                return false;
            default:
                // The resource is cast to Drawable, so any other resource type throws
                // ClassCastException here.
                StickerEditorFragment.addStickerFromDrawable(fragment, ((Drawable) resource), sticker, path);
                return false;

        }
    }

}
