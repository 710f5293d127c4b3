package com.talrono.obdrawing.ui.view.rulerpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import unnamed.DispatchRunnable4;
import unnamed.VerticalRuler;
import unnamed.ResultCallback;

/**
 * A value picker shown as a vertical ruler that scrolls under a centre marker; the value under
 * the marker is the picked one, reported to listener as an Integer.
 */
public class ObDrawingVerticalRulerValuePicker extends FrameLayout {
    public final ScrollView scrollView;
    public final VerticalRuler ruler;
    public ResultCallback listener;

    public ObDrawingVerticalRulerValuePicker(Context context) {
        this(context, null);
    }

    public ObDrawingVerticalRulerValuePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        scrollView = new ScrollView(context);
        scrollView.setVerticalScrollBarEnabled(false);
        ruler = new VerticalRuler(context);
        scrollView.addView(ruler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        View marker = new View(context);
        marker.setBackgroundColor(0xFFE53935);
        addView(marker, new LayoutParams(LayoutParams.MATCH_PARENT, 4, Gravity.CENTER_VERTICAL));
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (listener != null) {
                listener.onResult(getCurrentValue());
            }
        });
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        ruler.sidePadding = h / 2;
        ruler.requestLayout();
    }

    public void setMinMaxValue(int minValue, int maxValue) {
        ruler.setRange(minValue, maxValue);
    }

    /** The value under the marker. */
    public int getCurrentValue() {
        int step = Math.round(scrollView.getScrollY() / (float) ruler.stepHeight);
        return Math.max(ruler.minValue, Math.min(ruler.maxValue, ruler.minValue + step));
    }

    /** Scrolls the ruler so the given value (clamped to the range) is under the marker. */
    public void selectValue(int value) {
        scrollView.postDelayed(new DispatchRunnable4(value, 15, this), 400L);
    }
}
