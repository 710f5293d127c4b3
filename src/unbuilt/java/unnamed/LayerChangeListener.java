package unnamed;

/**
 * Told by the editor canvas (StickerView) when a frame image finished or failed to load, was
 * touched, moved, stopped or cancelled, and when the stickers or their layers changed (true when
 * the change can be undone).
 */
public interface LayerChangeListener {
    void onStickerChanged(boolean changed);

    void onLayerChanged(boolean changed);

    void onStickerFailure(CustomImageView imageView);

    void onStickerStop(CustomImageView imageView);

    void onStickerCancel(CustomImageView imageView);

    void onStickerTouchMove(CustomImageView imageView);

    void onImageCancel(CustomImageView imageView);

    void onImageFailure(CustomImageView imageView);

    void onImageGestureEnd(CustomImageView imageView);
}
