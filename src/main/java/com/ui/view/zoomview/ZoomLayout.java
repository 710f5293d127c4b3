/*
 * Pinch gestures run through the ScaleGestureDetector, whose onScale multiplies the current zoom
 * by the gesture's scale factor and passes the result to setZoom. setZoom clamps the value to the
 * min and max limits and animates every child's scaleX and scaleY to it. Two-finger touches are
 * taken from the children while zoomEnabled is true, and single-finger touches stay with them.
 */
package com.ui.view.zoomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.FrameLayout;

/**
 * Holds the page canvas and lets the user zoom it with two fingers (while zoomEnabled) or with the
 * zoom buttons, between getMinZoom() and getMaxZoom(), about the centre.
 */
public class ZoomLayout extends FrameLayout {

    /**
     * Read on every touch event; when false, touches fall through to FrameLayout's default
     * handling.
     */
    public boolean zoomEnabled = true;
    private float minZoom = 1.0f;
    private float maxZoom = 4.0f;
    private float zoom = 1.0f;
    private long zoomAnimationDuration = 200L;
    private final ScaleGestureDetector scaleDetector;

    public ZoomLayout(Context context) {
        this(context, null);
    }

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The factor is relative to the previous scale event: zoom 2.0 with factor 1.1
                // gives 2.2, but 4.0 with 1.1 gives 4.4, which setZoom clamps back to 4.0.
                setZoom(zoom * detector.getScaleFactor());
                return true;
            }
        });
    }

    public float getMinZoom() {
        return minZoom;
    }

    public float getMaxZoom() {
        return maxZoom;
    }

    /**
     * Changing a limit leaves the current zoom as it is; the new limit applies from the next
     * setZoom.
     */
    public void setMinZoom(float minZoom) {
        this.minZoom = minZoom;
    }

    public void setMaxZoom(float maxZoom) {
        this.maxZoom = maxZoom;
    }

    public float getZoom() {
        return zoom;
    }

    /** Sets the zoom (kept between the minimum and maximum) and scales the content to it. */
    public void setZoom(float value) {
        // Zoom 0.5 becomes 1.0 and 5.0 becomes 4.0; if minZoom exceeds maxZoom, the result is
        // always minZoom.
        zoom = Math.max(minZoom, Math.min(maxZoom, value));
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().scaleX(zoom).scaleY(zoom).setDuration(zoomAnimationDuration).start();
        }
    }

    public void setZoomAnimationDuration(long duration) {
        this.zoomAnimationDuration = duration;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A second finger makes the layout claim the gesture, so its events go to onTouchEvent and
        // not to the child.
        if (zoomEnabled && ev.getPointerCount() > 1) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (zoomEnabled) {
            scaleDetector.onTouchEvent(event);
            // Returning true keeps the move events of the gesture coming here.
            return true;
        }
        return super.onTouchEvent(event);
    }
}
