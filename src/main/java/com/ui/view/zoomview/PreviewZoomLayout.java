/*
 * Scales and pans this frame's children together, with the scale kept within minScale..maxScale
 * and the pan kept small enough that the scaled content always covers the view. Pinch events,
 * setScale and drags all end in applyScale. applyScale clamps the scale, bounds the pan and writes
 * both to every child. getDrawRect works out the content bounds from that same scale and pan.
 */
package com.ui.view.zoomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The full-screen preview's zoom frame: pinch or the zoom buttons scale its content between
 * minScale and maxScale around the centre, a drag pans it while zoomed. setScale animates over
 * the set duration.
 */
public class PreviewZoomLayout extends FrameLayout {
    public float minScale = 1.0f;
    public float maxScale = 4.0f;
    private float scale = 1.0f;
    private float panX;
    private float panY;
    private float lastX;
    private float lastY;
    private long zoomAnimationDuration = 200;
    private ValueAnimator animator;
    private final ScaleGestureDetector scaleDetector;

    public PreviewZoomLayout(Context context) {
        this(context, null);
    }

    public PreviewZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The detector's factor is relative to the previous scale event, so multiplying it
                // into the current scale builds up the pinch. For example, scale 2 with factor 1.1
                // gives 2.2, which is then clamped.
                applyScale(scale * detector.getScaleFactor());
                return true;
            }
        });
    }

    public float getCurrentZoom() {
        return scale;
    }

    /** The zoom the zoom buttons compare against their limits. */
    public float getBtnCurrentZoom() {
        return scale;
    }

    public float getMaxZoom() {
        return maxScale;
    }

    public void setZoomAnimationDuration(int duration) {
        // A negative duration becomes 0, which setScale treats as an instant change.
        this.zoomAnimationDuration = Math.max(0, duration);
    }

    /** Zooms to value (kept within minScale..maxScale), animated over the set duration. */
    public void setScale(float value) {
        float target = clamp(value);
        // A running animation is cancelled so that two animators never write the scale at once.
        if (animator != null) {
            animator.cancel();
        }
        // A duration of 0 or 1 ms skips animation and applies the target at once.
        if (zoomAnimationDuration <= 1) {
            applyScale(target);
            return;
        }
        // Starting from the current scale lets an interrupted zoom carry on from where it stopped,
        // without a jump.
        animator = ValueAnimator.ofFloat(scale, target);
        animator.setDuration(zoomAnimationDuration);
        animator.addUpdateListener(a -> applyScale((Float) a.getAnimatedValue()));
        animator.start();
    }

    /** Where the content is drawn now, in this view's coordinates. */
    public RectF getDrawRect() {
        // The content is taken to fill this view and scale about its centre. For example, width
        // 1000 at scale 2 gives width 2000 and left -500 + panX.
        float width = getWidth() * scale;
        float height = getHeight() * scale;
        float left = (getWidth() - width) / 2f + panX;
        float top = (getHeight() - height) / 2f + panY;
        return new RectF(left, top, left + width, top + height);
    }

    private float clamp(float value) {
        return Math.max(minScale, Math.min(maxScale, value));
    }

    private void applyScale(float value) {
        scale = clamp(value);
        limitPan();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.setScaleX(scale);
            child.setScaleY(scale);
            child.setTranslationX(panX);
            child.setTranslationY(panY);
        }
    }

    private void limitPan() {
        // At scale s the content overhangs each side by size*(s-1)/2, so pan is bounded by that.
        // Width 1000 at scale 2 allows ±500; at scale 1 the pan is forced to 0.
        float maxX = getWidth() * (scale - 1f) / 2f;
        float maxY = getHeight() * (scale - 1f) / 2f;
        panX = Math.max(-maxX, Math.min(maxX, panX));
        panY = Math.max(-maxY, Math.min(maxY, panY));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The position is recorded here because, once interception starts, the first move needs a
        // base point for its delta.
        lastX = event.getX();
        lastY = event.getY();
        // Multi-finger gestures, and moves while zoomed in, are taken from the children. At min
        // scale, single-finger touches stay with the children.
        return event.getPointerCount() > 1 || (scale > minScale && event.getActionMasked() == MotionEvent.ACTION_MOVE);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Pans only when zoomed in and not pinching. applyScale(scale) then bounds the new
                // pan and pushes it to the children.
                if (!scaleDetector.isInProgress() && scale > minScale) {
                    panX += event.getX() - lastX;
                    panY += event.getY() - lastY;
                    applyScale(scale);
                }
                // The last position updates on every move, even without panning, so a drag that
                // follows a pinch does not jump.
                lastX = event.getX();
                lastY = event.getY();
                break;
            default:
                break;
        }
        // Consuming every event keeps the rest of the gesture coming to this view.
        return true;
    }
}
