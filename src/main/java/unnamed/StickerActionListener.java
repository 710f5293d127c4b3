package unnamed;

import com.ui.view.sticker.CustomImageView;

/**
 * Events of the editor canvas (StickerView): a sticker was selected, pressed, moved, tapped,
 * double-tapped, long-pressed, changed, focused or removed; a frame image was touched, selected,
 * released or deselected; zoom or undo availability changed. StickerListenerAdapter implements it.
 * A finished touch is passed on as onStickerApplied.
 */
public interface StickerActionListener {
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

    /** The layers changed with the sticker moved (same as onStickerLayerChanged). */
    default void onLayerChanged(Sticker sticker) {
        onStickerLayerChanged(sticker);
    }

    /** The sticker moved to another layer. */
    default void onStickerLayerChanged(Sticker sticker) {
        if (sticker != null) {
            onStickerLayerChanged(sticker.getIndex());
        }
    }
}
