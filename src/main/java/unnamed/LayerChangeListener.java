package unnamed;

import com.ui.view.sticker.CustomImageView;

/**
 * Events of a canvas that holds frame pictures (StickerView.layerChangeListener; the page editor
 * sets an EditorActionHandler): a sticker was touched, selected, moved, scaled, rotated, flipped,
 * locked, copied or deleted; a frame picture was tapped, long-pressed, added, edited or resized;
 * zoom or swiping became allowed or not; a tab was picked. The load and gesture callbacks of the
 * frame pictures (changed, layer changed, failed, stopped, cancelled, moved, gesture ended) arrive
 * under their own names and are passed on to these.
 */
public interface LayerChangeListener {
    void onStickerTouched(Sticker sticker);

    void onStickerSelected(Sticker sticker);

    void onStickerDeleted(Sticker sticker);

    void onStickerFlipped(Sticker sticker);

    void onTabSelected(int index);

    void onStickerMoved(Sticker sticker);

    void onZoomEnabledChanged(boolean enabled);

    void onStickerScaled(Sticker sticker);

    void onImageClicked(int position, CustomImageView imageView);

    void onImageSelected(CustomImageView imageView);

    void onStickerRotated(Sticker sticker);

    void onStickerLocked(Sticker sticker);

    void onImageAdded(CustomImageView imageView);

    void onStickerVisibilityChanged(boolean visible);

    void onFrameSaved(CustomImageView imageView);

    void onStickerCopied(Sticker sticker);

    void onImageResized(CustomImageView imageView);

    /** A sticker was moved to another layer. */
    default void onLayerChanged(Sticker sticker) {
        onStickerMoved(sticker);
    }

    /** A frame picture finished loading or changed: swiping between pages follows visible. */
    default void onStickerChanged(boolean visible) {
        onStickerVisibilityChanged(visible);
    }

    /** The layers changed: zoom follows enabled. */
    default void onLayerChanged(boolean enabled) {
        onZoomEnabledChanged(enabled);
    }

    /** A frame picture could not be loaded: its slot keeps its size and is laid out again. */
    default void onStickerFailure(CustomImageView imageView) {
        onImageResized(imageView);
    }

    /** A gesture on a frame picture stopped: the frame panel shows its new values. */
    default void onStickerStop(CustomImageView imageView) {
        onFrameSaved(imageView);
    }

    /** A gesture on a frame picture was cancelled: its menu is shown again. */
    default void onStickerCancel(CustomImageView imageView) {
        onImageSelected(imageView);
    }

    /** A frame picture is being moved or resized. */
    default void onStickerTouchMove(CustomImageView imageView) {
        onImageResized(imageView);
    }

    default void onImageCancel(CustomImageView imageView) {
        onImageSelected(imageView);
    }

    default void onImageFailure(CustomImageView imageView) {
        onImageResized(imageView);
    }

    default void onImageGestureEnd(CustomImageView imageView) {
        onFrameSaved(imageView);
    }
}
