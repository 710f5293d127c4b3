package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A horizontal ruler from minValue to maxValue, one tick every stepWidth pixels (a long tick
 * every fifth value), padded by half the visible width on both sides so every value can scroll
 * under the centre marker.
 */
public class HorizontalRuler extends View {
    public int minValue = 0;
    public int maxValue = 100;
    public int stepWidth = 20;
    public int sidePadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public HorizontalRuler(Context context) {
        super(context);
        paint.setColor(Color.DKGRAY);
        paint.setStrokeWidth(2f);
    }

    public void setRange(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = Math.max(minValue, maxValue);
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (maxValue - minValue) * stepWidth + 2 * sidePadding;
        setMeasuredDimension(width, getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int height = getHeight();
        for (int value = minValue; value <= maxValue; value++) {
            float x = sidePadding + (value - minValue) * stepWidth;
            float tick = (value % 5 == 0) ? height * 0.6f : height * 0.3f;
            canvas.drawLine(x, 0, x, tick, paint);
        }
    }
}
