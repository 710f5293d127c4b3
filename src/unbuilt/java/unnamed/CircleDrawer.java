/*
 * Draws one indicator dot on a canvas, and only when strokeAnimator is set. fillPaint carries two
 * paints in first and third and the IndicatorOptions in second; the options and the selected flag
 * decide the dot's radius, colour and paint.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

public final class CircleDrawer {

    public int centerX;
    public int centerY;
    public int radius;
    public ValueTriple fillPaint;
    public ValueTriple ringPaint;
    public ValueTriple haloPaint;
    public IndicatorAnimation strokeAnimator;
    public IndicatorAnimation colorAnimator;
    public IndicatorAnimation alphaAnimator;
    public IndicatorAnimation shadowAnimator;
    public IndicatorAnimation haloAnimator;
    public IndicatorAnimation sizeAnimator;
    public AnimationValueHolder sizeHolder;

    public final void drawCircle(Canvas canvas, boolean selected) {
        if (this.strokeAnimator != null) {
            // The int fields are read by role: centerX is the dot's position, centerY its x and
            // radius its y.
            int position = this.centerX;
            int x = this.centerY;
            int y = this.radius;
            ValueTriple paints = this.fillPaint;
            IndicatorOptions options = (IndicatorOptions) paints.second;
            float circleRadius = options.radius;
            int strokeWidth = options.strokeWidth;
            float scaleFactor = options.scaleFactor;
            int color = options.selectedColor;
            int unselectedColor = options.unselectedColor;
            int selectedPosition = options.selectedPosition;
            AnimationType animationType = options.getAnimationType();
            // Scaling follows the selected flag, e.g. radius 10 with scaleFactor 0.5 draws at 5,
            // while colour and paint below follow position against selectedPosition.
            if ((animationType == AnimationType.SCALE && !selected) || (animationType == AnimationType.SCALE_DOWN && selected)) {
                circleRadius *= scaleFactor;
            }
            if (position != selectedPosition) {
                color = unselectedColor;
            }

            Object paint;
            // FILL on a non-selected dot uses the third paint with its stroke width set to
            // strokeWidth; every other case uses the first paint.
            if (animationType != AnimationType.FILL || position == selectedPosition) {
                paint = paints.first;
            } else {
                paint = paints.third;
                ((Paint) paint).setStrokeWidth((float) strokeWidth);
            }
            ((Paint) paint).setColor(color);
            canvas.drawCircle((float) x, (float) y, circleRadius, (Paint) paint);
        }
    }
}
