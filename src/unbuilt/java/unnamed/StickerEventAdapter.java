/*
 * Connects a CustomImageView's callbacks and gestures to the StickerView that owns it. Each
 * callback reads the view's layerChangeListener when it fires and, if one is set, forwards the
 * event. Failure, touch move and cancel pass imageView along, while success only reports that
 * layers changed.
 */
package unnamed;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

public final class StickerEventAdapter implements Callbacks, StickerGestureListener {
    public final int type;
    public final StickerView stickerView;
    public final CustomImageView imageView;


    public StickerEventAdapter(StickerView stickerView, CustomImageView imageView, int i) {
        this.type = i;
        this.stickerView = stickerView;

        this.imageView = imageView;
    }

    @Override
    public void onSuccess() {
        // Both branches call onLayerChanged(true), so the type stored at construction does not
        // change what happens on success.
        switch (this.type) {
            case 0:
                LayerChangeListener listener = stickerView.layerChangeListener;
                if (listener != null) {
                    listener.onLayerChanged(true);
                    return;
                }
                return;
            default:
                LayerChangeListener defaultListener = stickerView.layerChangeListener;
                if (defaultListener != null) {
                    defaultListener.onLayerChanged(true);
                    return;
                }
        }
    }

    @Override
    public void onFailure() {
        // The listener is read on every call, so one set or cleared later on the StickerView is
        // picked up.
        LayerChangeListener listener = stickerView.layerChangeListener;
        if (listener != null) {
            listener.onStickerFailure(imageView);
        }
    }

    @Override
    public void onTouchMove() {
        int i = StickerView.touchState;
        LayerChangeListener listener = stickerView.layerChangeListener;
        if (listener != null) {
            listener.onStickerTouchMove(imageView);
        }
    }

    @Override
    public void onCancel() {
        LayerChangeListener listener = stickerView.layerChangeListener;
        if (listener != null) {
            listener.onStickerCancel(imageView);
        }
    }
}
