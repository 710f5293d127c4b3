/*
 * Each finger-down starts a new Path with its own Paint, which takes the brush colour, width and
 * opacity in force at that moment, so later brush changes never restyle earlier strokes. Move
 * events extend that path, and any other action ends it. onDraw replays every stored stroke in
 * order.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

/**
 * The freehand drawing surface: a finger draws strokes in the current brush colour and opacity
 * (percent). trigger(true) clears the drawing after the user confirmed it.
 */
public class ActionTarget extends View {
    /** Brush opacity in percent (0..100). */
    public int opacity = 100;
    private int brushColor = Color.BLACK;
    /**
     * This is 6 dp in pixels: a density of 2.0 gives 12 px.
     */
    private float brushWidth;
    /**
     * paths and paints are parallel lists, and index i of one belongs to index i of the other.
     * Both are always added to or cleared together.
     */
    private final ArrayList<Path> paths = new ArrayList<>();
    private final ArrayList<Paint> paints = new ArrayList<>();
    /**
     * The stroke being drawn, or null between strokes so that stray moves are ignored.
     */
    private Path current;

    public ActionTarget(Context context) {
        this(context, null);
    }

    public ActionTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
        brushWidth = 6 * context.getResources().getDisplayMetrics().density;
    }

    public static boolean isValidOpacity(int opacity) {
        // Both bounds pass: 0 and 100 are valid, while -1 and 101 are not.
        return opacity >= 0 && opacity <= 100;
    }

    public void setCurrentBrushColor(int color) {
        this.brushColor = color;
    }

    /** With confirmed true every stroke is removed. */
    public void trigger(boolean confirmed) {
        if (confirmed) {
            paths.clear();
            paints.clear();
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 0; i < paths.size(); i++) {
            canvas.drawPath(paths.get(i), paints.get(i));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                current = new Path();
                current.moveTo(x, y);
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeWidth(brushWidth);
                paint.setColor(brushColor);
                // The alpha is set after setColor, because setColor replaces the alpha with the
                // colour's own.
                paint.setAlpha(Math.round(opacity * BrushDefaults.alphaScale));
                paths.add(current);
                paints.add(paint);
                break;
            case MotionEvent.ACTION_MOVE:
                if (current != null) {
                    current.lineTo(x, y);
                }
                break;
            default:
                // Up, cancel and pointer events all end the stroke, so a second finger also stops
                // the current line.
                current = null;
                break;
        }
        // Redraw after every event so the stroke shows while it grows.
        invalidate();
        return true;
    }
}
