/*
 * Forwards image-load and gesture callbacks for one sticker image to the sticker view's
 * layerChangeListener, passing imageView along where needed. Each callback reads the listener at
 * call time and does nothing while it is null.
 */
package unnamed;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

public final class StickerCallback implements Callbacks, StickerGestureListener {
    /**
     * Chooses the onSuccess branch; mode 0 and every other value end in the same
     * onLayerChanged(true) call.
     */
    public final int mode;
    public final StickerView stickerView;
    public final CustomImageView imageView;

    public StickerCallback(StickerView stickerView, CustomImageView imageView, int mode) {
        this.mode = mode;
        this.stickerView = stickerView;
        this.imageView = imageView;
    }

    @Override
    public final void onSuccess() {
        switch (this.mode) {
            case 0:
                LayerChangeListener layerChangeListener = this.stickerView.layerChangeListener;
                if (layerChangeListener != null) {
                    layerChangeListener.onLayerChanged(true);
                    break;
                }
                break;
            default:
                LayerChangeListener layerChangeListener2 = this.stickerView.layerChangeListener;
                if (layerChangeListener2 != null) {
                    layerChangeListener2.onLayerChanged(true);
                    break;
                }
                break;
        }
    }

    @Override
    public void onFailure() {
        // Failure, gesture end and cancel each pass the image view, so the listener knows which
        // sticker image the event is about.
        LayerChangeListener layerChangeListener = this.stickerView.layerChangeListener;
        if (layerChangeListener != null) {
            layerChangeListener.onImageFailure(this.imageView);
        }
    }

    @Override
    public void onGestureEnd() {
        LayerChangeListener layerChangeListener = this.stickerView.layerChangeListener;
        if (layerChangeListener != null) {
            layerChangeListener.onImageGestureEnd(this.imageView);
        }
    }

    @Override
    public void onCancel() {
        LayerChangeListener layerChangeListener = this.stickerView.layerChangeListener;
        if (layerChangeListener != null) {
            layerChangeListener.onImageCancel(this.imageView);
        }
    }
}
