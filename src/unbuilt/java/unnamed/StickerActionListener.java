package unnamed;

/**
 * Events of the editor canvas (StickerView): a sticker was selected, pressed, moved, tapped,
 * double-tapped, long-pressed, changed, focused or removed; a frame image was touched, selected,
 * released or deselected; zoom or undo availability changed. StickerListenerAdapter implements it.
 * The canvas's own events (LayerChangeListener, touch finished, sticker updated) are passed on to
 * these: a finished touch or an update applies the sticker, a change of stickers or layers
 * updates undo, and a frame image that ends its gesture is released and one that fails or is
 * cancelled is deselected.
 */
public interface StickerActionListener extends LayerChangeListener {
    void onStickerSelected(Sticker sticker);

    void onStickerDown(Sticker sticker);

    void onStickerMoveStart(Sticker sticker);

    void onStickerTap(Sticker sticker);

    void onStickerLayerChanged(int i);

    void onStickerApplied(Sticker sticker);

    void onZoomEnabledChanged(boolean enabled);

    void onStickerLongPressed(Sticker sticker);

    void onImageSelected(int specialIndex, CustomImageView customImageView);

    void onImageTouched(CustomImageView customImageView);

    void onStickerDoubleTap(Sticker sticker);

    void onStickerRemoved(Sticker sticker);

    void onImageDeselected(CustomImageView customImageView);

    void onUndoStateChanged(boolean enabled);

    void onImageReleased(CustomImageView customImageView);

    void onStickerFocused(Sticker sticker);

    /** The finger left the sticker after a move, scale or rotation. */
    default void onStickerTouchFinished(Sticker sticker) {
        onStickerApplied(sticker);
    }

    /** The current sticker was changed by a tool. */
    default void onStickerUpdated() {
    }

    @Override
    default void onStickerChanged(boolean changed) {
        onUndoStateChanged(changed);
    }

    @Override
    default void onLayerChanged(boolean changed) {
        onUndoStateChanged(changed);
    }

    @Override
    default void onStickerFailure(CustomImageView imageView) {
        onImageDeselected(imageView);
    }

    @Override
    default void onStickerStop(CustomImageView imageView) {
        onImageReleased(imageView);
    }

    @Override
    default void onStickerCancel(CustomImageView imageView) {
        onImageDeselected(imageView);
    }

    @Override
    default void onStickerTouchMove(CustomImageView imageView) {
        onImageTouched(imageView);
    }

    @Override
    default void onImageCancel(CustomImageView imageView) {
        onImageDeselected(imageView);
    }

    @Override
    default void onImageFailure(CustomImageView imageView) {
        onImageDeselected(imageView);
    }

    @Override
    default void onImageGestureEnd(CustomImageView imageView) {
        onImageReleased(imageView);
    }
}
