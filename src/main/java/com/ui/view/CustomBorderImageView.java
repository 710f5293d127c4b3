package com.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The border drawn round a design page. Its picture or background (a colour, gradient or texture
 * set by the page editor) fills the view, and only a band of the border size along the edges is
 * shown; the middle stays clear so the page shows through.
 */
public class CustomBorderImageView extends AppCompatImageView {

    private int backgroundBorderSize;
    private final Paint clearPaint = new Paint();

    public CustomBorderImageView(Context context) {
        this(context, null);
    }

    public CustomBorderImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_XY);
        clearPaint.setXfermode(new android.graphics.PorterDuffXfermode(android.graphics.PorterDuff.Mode.CLEAR));
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    public int getBackgroundBorderSize() {
        return backgroundBorderSize;
    }

    /** Width of the border band in pixels; 0 hides the border. */
    public void setBackgroundBorderSize(int size) {
        this.backgroundBorderSize = Math.max(0, size);
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        if (backgroundBorderSize <= 0) {
            return;
        }
        int save = canvas.saveLayer(0, 0, getWidth(), getHeight(), null);
        super.draw(canvas);
        canvas.drawRect(backgroundBorderSize, backgroundBorderSize, getWidth() - backgroundBorderSize,
                getHeight() - backgroundBorderSize, clearPaint);
        canvas.restoreToCount(save);
    }
}
