package com.talrono.obdrawing.ui.view.rulerpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;

import unnamed.DispatchRunnable4;
import unnamed.HorizontalRuler;
import unnamed.ResultCallback;

/**
 * A value picker shown as a horizontal ruler that scrolls under a centre marker; the value under
 * the marker is the picked one, reported to listener as an Integer.
 */
public class ObDrawingRulerValuePicker extends FrameLayout {
    public final HorizontalScrollView scrollView;
    public final HorizontalRuler ruler;
    public ResultCallback listener;

    public ObDrawingRulerValuePicker(Context context) {
        this(context, null);
    }

    public ObDrawingRulerValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        ruler = new HorizontalRuler(context);
        scrollView.addView(ruler, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View marker = new View(context);
        marker.setBackgroundColor(0xFFE53935);
        addView(marker, new LayoutParams(4, LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL));
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (listener != null) {
                listener.onResult(getCurrentValue());
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ruler.sidePadding = w / 2;
        ruler.requestLayout();
    }

    public void setMinMaxValue(int minValue, int maxValue) {
        ruler.setRange(minValue, maxValue);
    }

    /** The value under the marker. */
    public int getCurrentValue() {
        int step = Math.round(scrollView.getScrollX() / (float) ruler.stepWidth);
        return Math.max(ruler.minValue, Math.min(ruler.maxValue, ruler.minValue + step));
    }

    /** Scrolls the ruler so the given value (clamped to the range) is under the marker. */
    public void selectValue(int value) {
        scrollView.postDelayed(new DispatchRunnable4(value, 14, this), 400L);
    }
}
