/*
 * Relays one image view's sticker gesture and load outcomes to the StickerView's layer change
 * listener, and does nothing when that listener is unset. Success reports a change; failure, stop
 * and cancel pass the image view along.
 */
package unnamed;

import com.ui.view.sticker.CustomImageView;
import com.ui.view.sticker.StickerView;

public final class StickerViewListener implements StickerGestureListener, Callbacks {
   public final int kind;
   public final StickerView stickerView;
   public final CustomImageView imageView;

   public StickerViewListener(StickerView stickerView, CustomImageView imageView, int kind) {
      this.kind = kind;
      this.stickerView = stickerView;
      this.imageView = imageView;
   }

   @Override
   public final void onSuccess() {
      // Both kinds report the change the same way, with true.
      switch(this.kind) {
      case 0:
         LayerChangeListener firstListener = stickerView.layerChangeListener;
         if (firstListener != null) {
            firstListener.onStickerChanged(true);
         }
         break;
      default:
         LayerChangeListener listener = stickerView.layerChangeListener;
         if (listener != null) {
            listener.onStickerChanged(true);
         }
      }

   }

   @Override
   public final void onFailure() {
      LayerChangeListener listener = this.stickerView.layerChangeListener;
      if (listener != null) {
         listener.onStickerFailure(this.imageView);
      }

   }

   /**
    * Passes the image view to the stop handler.
    */
   @Override
   public final void onStop() {
      int mode = StickerView.currentMode;
      LayerChangeListener listener = this.stickerView.layerChangeListener;
      if (listener != null) {
         listener.onStickerStop(this.imageView);
      }

   }

   @Override
   public final void onCancel() {
      LayerChangeListener listener = this.stickerView.layerChangeListener;
      if (listener != null) {
         listener.onStickerCancel(this.imageView);
      }

   }
}
