package unnamed;

/** An image slot of a page that finished loading; its menu is then shown (ActionRunnable kind 12). */
public class ImageLoadCallback2 {
    public final StickerEditorFragment editor;
    public final Object image;

    public ImageLoadCallback2(StickerEditorFragment editor, Object image) {
        this.editor = editor;
        this.image = image;
    }
}
