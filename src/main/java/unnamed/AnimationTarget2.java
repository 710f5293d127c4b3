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
 * the picture through them into a new bitmap. The colour filters that a colour matrix can draw
 * (RGB factors, monochrome) are applied here; the other filters' parameters are only kept.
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
            if (filter instanceof FontManager2) {
                // RGB filter: each channel scaled by its factor.
                FontManager2 rgb = (FontManager2) filter;
                ColorMatrix scale = new ColorMatrix();
                scale.setScale(rgb.red, rgb.green, rgb.blue, 1f);
                matrix.postConcat(scale);
            } else if (filter instanceof CloudSaveTask && ((CloudSaveTask) filter).levels.length > 0) {
                // Monochrome filter: grey picture, mixed with the original by the intensity (first level).
                float intensity = Math.max(0f, Math.min(1f, ((CloudSaveTask) filter).levels[0]));
                ColorMatrix grey = new ColorMatrix();
                grey.setSaturation(1f - intensity);
                matrix.postConcat(grey);
            }
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(out).drawBitmap(source, 0f, 0f, paint);
        return out;
    }
}
