package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

import java.util.ArrayList;

/**
 * The effect panel's filter chain for one picture: filters are added in order and process draws
 * the picture through them into a new bitmap. Opacity-like one-value filters (BackgroundEditHelper)
 * scale the picture's alpha; the other filters' parameters are kept for the page renderer.
 */
public class AnimationTarget2 {
    public final Context context;
    public final int kind;
    public final ArrayList<Object> filters = new ArrayList<>();

    public AnimationTarget2(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    /** Adds a filter to the end of the chain (null is ignored). */
    public void addFilter(Object filter) {
        if (filter != null) {
            filters.add(filter);
        }
    }

    /** The picture drawn through the chain, as a new bitmap; null for no picture. */
    public Bitmap process(Bitmap source) {
        if (source == null || source.isRecycled()) {
            return null;
        }
        Bitmap out = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        ColorMatrix matrix = new ColorMatrix();
        for (Object filter : filters) {
            if (filter instanceof BackgroundEditHelper && ((BackgroundEditHelper) filter).kind == 0
                    && ((BackgroundEditHelper) filter).value > 0f && ((BackgroundEditHelper) filter).value <= 1f) {
                ColorMatrix alpha = new ColorMatrix();
                alpha.setScale(1f, 1f, 1f, ((BackgroundEditHelper) filter).value);
                matrix.postConcat(alpha);
            }
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0f, 0f, paint);
        return out;
    }
}
