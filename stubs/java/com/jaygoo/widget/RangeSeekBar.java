package com.jaygoo.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for the range seek bar library's single-thumb bar (the library is not served here).
 * It draws a track with one thumb, takes values from min to max (default 0 to 100) in whole
 * steps when steps are set, and tells its listener when the user moves the thumb or the app
 * sets the progress.
 */
public class RangeSeekBar extends View {

    private float min = 0f;
    private float max = 100f;
    private int steps = 0;
    private final SeekBarState state = new SeekBarState();
    private OnRangeChangedListener listener;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public RangeSeekBar(Context context) {
        this(context, null);
    }

    public RangeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(0xFFD7D7D7);
        thumbPaint.setColor(0xFF2F80ED);
        updateState();
    }

    public void setOnRangeChangedListener(OnRangeChangedListener listener) {
        this.listener = listener;
    }

    /** Sets the range; the value is clamped into it. */
    public void setRange(float min, float max) {
        this.min = min;
        this.max = max > min ? max : min;
        state.value = clamp(state.value);
        updateState();
        invalidate();
    }

    /** Number of equal steps the range is divided into; 0 means continuous. */
    public void setSteps(int steps) {
        this.steps = Math.max(0, steps);
    }

    public void setProgress(float value) {
        state.value = clamp(value);
        updateState();
        invalidate();
        if (listener != null) listener.onRangeChanged(this);
    }

    public float getMinProgress() {
        return min;
    }

    public float getMaxProgress() {
        return max;
    }

    /** The state of each thumb; this bar has one. */
    public SeekBarState[] getRangeSeekBarState() {
        return new SeekBarState[]{state};
    }

    private float clamp(float value) {
        float v = Math.max(min, Math.min(max, value));
        if (steps > 0 && max > min) {
            float step = (max - min) / steps;
            v = min + Math.round((v - min) / step) * step;
        }
        return v;
    }

    private void updateState() {
        state.isMin = state.value <= min;
        state.isMax = state.value >= max;
        state.indicatorText = String.valueOf((int) state.value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float radius = h / 4f;
        float left = getPaddingLeft() + radius;
        float right = getWidth() - getPaddingRight() - radius;
        canvas.drawRect(left, h / 2f - 2, right, h / 2f + 2, trackPaint);
        float fraction = max > min ? (state.value - min) / (max - min) : 0f;
        canvas.drawCircle(left + (right - left) * fraction, h / 2f, radius, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float h = getHeight();
            float radius = h / 4f;
            float left = getPaddingLeft() + radius;
            float right = getWidth() - getPaddingRight() - radius;
            if (right > left) {
                float fraction = Math.max(0f, Math.min(1f, (event.getX() - left) / (right - left)));
                float value = clamp(min + fraction * (max - min));
                if (value != state.value || action == MotionEvent.ACTION_UP) {
                    state.value = value;
                    updateState();
                    invalidate();
                    if (listener != null && action == MotionEvent.ACTION_UP) listener.onRangeChanged(this);
                }
            }
            if (action == MotionEvent.ACTION_DOWN && getParent() != null) {
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
