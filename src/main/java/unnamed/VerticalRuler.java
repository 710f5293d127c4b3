package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * A vertical ruler from minValue to maxValue, one tick every stepHeight pixels (a long tick
 * every fifth value), padded by half the visible height on both sides so every value can scroll
 * under the centre marker.
 */
public class VerticalRuler extends View {
    public int minValue = 0;
    public int maxValue = 100;
    public int stepHeight = 20;
    public int sidePadding;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public VerticalRuler(Context context) {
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
        int height = (maxValue - minValue) * stepHeight + 2 * sidePadding;
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        for (int value = minValue; value <= maxValue; value++) {
            float y = sidePadding + (value - minValue) * stepHeight;
            float tick = (value % 5 == 0) ? width * 0.6f : width * 0.3f;
            canvas.drawLine(0, y, tick, y, paint);
        }
    }
}
