package com.ui.view;

import com.ui.view.sticker.CustomImageView;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * The layer of a frame sticker that holds its picture slots (CustomImageView). It draws a border
 * round the slot being edited (while showBorder) and keeps the gesture state the slot's move,
 * scale and rotate handlers use: the slot, the matrices, the start size, the mid point, the
 * distance and rotation at the start of the gesture.
 */
public class BorderView extends FrameLayout {

    public CustomImageView currentImage;
    public CustomImageView targetView;
    public final ArrayList borderItems = new ArrayList<>();
    public final Matrix baseMatrix = new Matrix();
    public final Matrix downMatrix = new Matrix();
    public final Matrix moveMatrix = new Matrix();
    public final Matrix rotationMatrix = new Matrix();
    public PointF centerPoint = new PointF();
    public PointF midPoint = new PointF();
    public float oldDistance;
    public float oldRotation;
    public float startWidth;
    public float startHeight;
    public boolean touching;
    public boolean showBorder = true;
    public boolean positionChanged;
    public boolean isModified;
    public boolean isResized;

    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BorderView(Context context) {
        this(context, null);
    }

    public BorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.parseColor("#2196F3"));
        borderPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
    }

    public static float calculateDistance(float x1, float y1, float x2, float y2) {
        return (float) Math.hypot(x1 - x2, y1 - y2);
    }

    public static float calculateRotation(float x1, float y1, float x2, float y2) {
        return (float) Math.toDegrees(Math.atan2(y1 - y2, x1 - x2));
    }

    /** Takes the centre of the target view as the pivot for rotation. */
    public void calculateCenter() {
        android.view.View view = targetView != null ? targetView : currentImage;
        if (view != null) {
            centerPoint = new PointF(view.getX() + view.getWidth() / 2f, view.getY() + view.getHeight() / 2f);
        }
    }

    /** Turns the slot being edited to the given angle. */
    public void updateRotation(float angle, float unused) {
        if (currentImage != null) {
            currentImage.setRotation(angle);
            positionChanged = true;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (showBorder && currentImage != null && currentImage.getVisibility() == VISIBLE) {
            canvas.save();
            canvas.rotate(currentImage.getRotation(), currentImage.getX() + currentImage.getWidth() / 2f,
                    currentImage.getY() + currentImage.getHeight() / 2f);
            canvas.drawRect(currentImage.getX(), currentImage.getY(), currentImage.getX() + currentImage.getWidth(),
                    currentImage.getY() + currentImage.getHeight(), borderPaint);
            canvas.restore();
        }
    }
}
