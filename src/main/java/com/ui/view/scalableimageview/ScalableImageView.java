package com.ui.view.scalableimageview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.ScaleMode;

/**
 * The background picture of a page. It scales the image to fill the page (centre crop by default)
 * and keeps the crop anchor the background scale tool chose.
 */
public class ScalableImageView extends AppCompatImageView {

    private ScaleMode scalableType;

    public ScalableImageView(Context context) {
        super(context);
        setScaleType(ScaleType.CENTER_CROP);
    }

    public ScalableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.CENTER_CROP);
    }

    /** The crop anchor last set with setScalableType, or null. */
    public ScaleMode getScalableType() {
        return scalableType;
    }

    /** Crops the image so that it fills the view, keeping the anchor the mode names in sight. */
    public void setScalableType(ScaleMode mode) {
        this.scalableType = mode;
        String name = String.valueOf(mode);
        if (name.startsWith("CENTER_CROP") || name.isEmpty()) {
            setScaleType(ScaleType.CENTER_CROP);
        } else {
            setScaleType(ScaleType.MATRIX);
            if (getDrawable() != null && getWidth() > 0 && getHeight() > 0) {
                float dw = getDrawable().getIntrinsicWidth();
                float dh = getDrawable().getIntrinsicHeight();
                float scale = Math.max(getWidth() / dw, getHeight() / dh);
                float extraX = dw * scale - getWidth();
                float extraY = dh * scale - getHeight();
                float dx = name.startsWith("LEFT") ? 0 : name.startsWith("RIGHT") ? -extraX : -extraX / 2f;
                float dy = name.contains("TOP") ? 0 : name.contains("BOTTOM") ? -extraY : -extraY / 2f;
                android.graphics.Matrix matrix = new android.graphics.Matrix();
                matrix.setScale(scale, scale);
                matrix.postTranslate(dx, dy);
                setImageMatrix(matrix);
            }
        }
        requestLayout();
    }

    /** Goes back to filling the view by centre crop. */
    public void resetLayout() {
        setScaleType(ScaleType.CENTER_CROP);
        setImageMatrix(new android.graphics.Matrix());
        requestLayout();
    }

    /** Lays the picture out again with the current crop anchor. */
    public void applyLayout() {
        if (scalableType != null) {
            setScalableType(scalableType);
        } else {
            requestLayout();
        }
    }

    /** Scale the matrix holds. */
    public float getMatrixScale(android.graphics.Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.hypot(values[android.graphics.Matrix.MSCALE_X], values[android.graphics.Matrix.MSKEW_Y]);
    }

    /** Rotation in degrees the matrix holds. */
    public float getMatrixAngle(android.graphics.Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        return (float) Math.toDegrees(-Math.atan2(values[android.graphics.Matrix.MSKEW_X], values[android.graphics.Matrix.MSCALE_X]));
    }
}
