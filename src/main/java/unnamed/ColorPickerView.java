package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The eyedropper laid over the page: the user drags the selector over a picture of the page and
 * the colour under it is reported to the listener; a touch outside the picture is reported to the
 * outside-touch listener (which closes the picker).
 */
public class ColorPickerView extends View {

    /** Told the colour under the selector each time it moves. */
    public interface OnColorPickerListener {
        void onColorPicked(int color);
    }

    public int centerX;
    public int centerY;
    private Bitmap source;
    private Drawable previewDrawable;
    private int selectorColor = Color.WHITE;
    private OnColorPickerListener listener;
    private ConfirmListener outsideListener;
    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorPickerView(Context context) {
        super(context);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
    }

    /** A picker over the given picture of the page, filling its parent. */
    public static ColorPickerView create(Context context, Bitmap source) {
        ColorPickerView view = new ColorPickerView(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        view.source = source;
        return view;
    }

    public void setSourceBitmap(Bitmap source, boolean redraw) {
        this.source = source;
        if (redraw) {
            invalidate();
        }
    }

    public void setPreviewDrawable(Drawable drawable) {
        this.previewDrawable = drawable;
        invalidate();
    }

    public void setSelectorDrawableColor(int color) {
        this.selectorColor = color;
        invalidate();
    }

    public void setOnColorPickerListener(OnColorPickerListener listener) {
        this.listener = listener;
    }

    public void setOnOutSideTouchListener(ConfirmListener listener) {
        this.outsideListener = listener;
    }

    /** The colour of the picture at a point of this view (transparent outside it). */
    public int colorAt(int x, int y) {
        if (source == null || source.isRecycled() || getWidth() == 0 || getHeight() == 0) {
            return Color.TRANSPARENT;
        }
        int px = Math.max(0, Math.min(source.getWidth() - 1, x * source.getWidth() / getWidth()));
        int py = Math.max(0, Math.min(source.getHeight() - 1, y * source.getHeight() / getHeight()));
        return source.getPixel(px, py);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        if (x < 0 || y < 0 || x >= getWidth() || y >= getHeight()) {
            if (event.getAction() == MotionEvent.ACTION_DOWN && outsideListener != null) {
                outsideListener.onOutsideTouch(this);
            }
            return true;
        }
        centerX = x;
        centerY = y;
        if (listener != null) {
            listener.onColorPicked(colorAt(x, y));
        }
        invalidate();
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = 24f * getResources().getDisplayMetrics().density;
        fillPaint.setColor(colorAt(centerX, centerY));
        canvas.drawCircle(centerX, centerY, radius, fillPaint);
        ringPaint.setColor(selectorColor);
        canvas.drawCircle(centerX, centerY, radius, ringPaint);
        if (previewDrawable != null) {
            int r = (int) (radius / 2);
            previewDrawable.setBounds(centerX - r, centerY - r, centerX + r, centerY + r);
            previewDrawable.draw(canvas);
        }
    }
}
