/*
 * Handles a sticker's transform icon through three touch phases. Down starts the gesture in the
 * view, move rebuilds the transform, and up ends it and notifies listeners. Each move starts again
 * from downMatrix, so scale and rotation are measured against the gesture's start and do not pile
 * up across events. Text and mask stickers are resized by pointer distance, and other stickers are
 * scaled through the matrix.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

public final class StickerTouchHandler implements StickerIconEvent {

  @Override
  public final void onActionDown(StickerView stickerView, MotionEvent event) {

    // A null view or event is ignored, so isInTouch stays unchanged.
    if (stickerView != null && event != null) {
      stickerView.handleTouchDown(event);
      stickerView.isInTouch = true;
    }
  }

  @Override
  public final void onActionMove(StickerView stickerView, MotionEvent event) {
    final Sticker sticker = stickerView.handlingSticker;
    if (sticker != null) {
      Matrix moveMatrix = stickerView.moveMatrix;
      // Starting each move from the matrix saved at touch down makes the applied transform
      // absolute, not incremental.
      moveMatrix.set(stickerView.downMatrix);
      PointF midPoint = stickerView.midPoint;
      float distance = StickerView.calculateDistance(midPoint.x, midPoint.y, event.getX(), event.getY());
      float rotation = StickerView.calculateRotation(midPoint.x, midPoint.y, event.getX(), event.getY());
      float oldDistance = stickerView.oldDistance;
      if (sticker instanceof TextSticker) {
        stickerView.resizeTextSticker(sticker, distance);
      } else if (sticker instanceof MaskSticker) {
        stickerView.resizeMaskSticker(Math.round(distance));
      } else {
        // Example: an oldDistance of 100 and a current distance of 150 give a scale of 1.5 about
        // the mid point.
        float scaleFactor = distance / oldDistance;
        // Scale around the touch mid point
        moveMatrix.postScale(scaleFactor, scaleFactor, stickerView.midPoint.x, stickerView.midPoint.y);
      }
      // Rotates by the angle change since the gesture began, about the same mid point used for
      // scaling.
      moveMatrix.postRotate(rotation - stickerView.oldRotation, midPoint.x, midPoint.y);
      stickerView.isUntransformed = false;
      stickerView.handlingSticker.setMatrix(moveMatrix); // Apply temporary matrix

      if (sticker instanceof DrawableSticker) {
        // Spacing is current scale × base spacing ÷ base scale, clamped to the range 0–300. For
        // example, scale 2, base spacing 20 and base scale 1 give 40.
        float f = Math.max(Math.min(stickerView.handlingSticker.getCurrentScaleX() * stickerView.baseSpacingHorizontal / stickerView.baseScaleX, 300.0f), 0.0f);
        float f2 = Math.max(Math.min(stickerView.handlingSticker.getCurrentScaleY() * stickerView.baseSpacingVertical / stickerView.baseScaleY, 300.0f), 0.0f);
        DrawableSticker drawableSticker = (DrawableSticker) sticker;
        drawableSticker.setItemSpacingHorizontal(f);
        drawableSticker.setItemSpacingVertical(f2);
      }
    }
  }

  @Override
  public final void onActionUp(StickerView stickerView, MotionEvent event) {
    if (stickerView != null) {
      if (stickerView.getOnStickerOperationListener() != null) {
        // The operation listener gets the current sticker and the change listener gets
        // handlingSticker; isInTouch is cleared between the two calls.
        stickerView.getOnStickerOperationListener().onStickerTouchFinished(stickerView.getCurrentSticker());
      }
      stickerView.isInTouch = false;
      if (stickerView.stickerChangeListener != null && stickerView.handlingSticker != null) {
        stickerView.stickerChangeListener.onStickerTouchFinished(stickerView.handlingSticker);
      }
    }
  }
}
