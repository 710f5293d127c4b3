package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.PathParser;

/**
 * Draws an icon of the icon picker: its outline (SVG path data on a 24 by 24 grid, set as icon or
 * iconValue) filled in a colour at a size in dp (setSize) or pixels (sizePx and bounds).
 */
public class IconDrawableBuilder {
    public final Context context;
    public String icon;
    public String iconValue;
    public int color = 0xFF000000;
    public int sizePx = -1;
    public final Rect bounds = new Rect();

    public IconDrawableBuilder(Context context) {
        this.context = context;
    }

    public IconDrawableBuilder setColor(int color) {
        this.color = color;
        return this;
    }

    /** The size in dp. */
    public IconDrawableBuilder setSize(int sizeDp) {
        this.sizePx = Math.round(sizeDp * context.getResources().getDisplayMetrics().density);
        bounds.set(0, 0, sizePx, sizePx);
        return this;
    }

    /** The icon's drawable; an outline that cannot be read draws nothing. */
    public Drawable build() {
        String data = icon != null ? icon : iconValue;
        Path path = null;
        if (data != null && !data.isEmpty()) {
            try {
                path = PathParser.createPathFromPathData(data);
            } catch (RuntimeException e) {
                path = null;
            }
        }
        int size = sizePx > 0 ? sizePx : Math.round(24 * context.getResources().getDisplayMetrics().density);
        IconPathDrawable drawable = new IconPathDrawable(path, color, size);
        drawable.setBounds(bounds.isEmpty() ? new Rect(0, 0, size, size) : bounds);
        return drawable;
    }

    /** Fills an icon outline, scaled from its 24 by 24 grid to the drawable's bounds. */
    public static final class IconPathDrawable extends Drawable {
        private final Path path;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int size;

        public IconPathDrawable(Path path, int color, int size) {
            this.path = path;
            this.size = size;
            paint.setColor(color);
            paint.setStyle(Paint.Style.FILL);
        }

        @Override
        public void draw(Canvas canvas) {
            if (path == null) {
                return;
            }
            Rect b = getBounds();
            Path scaled = new Path(path);
            Matrix matrix = new Matrix();
            matrix.setScale(b.width() / 24f, b.height() / 24f);
            matrix.postTranslate(b.left, b.top);
            scaled.transform(matrix);
            canvas.drawPath(scaled, paint);
        }

        @Override
        public int getIntrinsicWidth() {
            return size;
        }

        @Override
        public int getIntrinsicHeight() {
            return size;
        }

        @Override
        public void setAlpha(int alpha) {
            paint.setAlpha(alpha);
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
            paint.setColorFilter(colorFilter);
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
