package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

/**
 * Finds the dominant colour of a bitmap: the image is sampled on a grid of at most 100 by 100
 * points, colours are grouped into 4096 buckets (4 bits per channel, transparent pixels
 * skipped), and the fullest bucket's average colour becomes dominantSwatch.
 */
public class PaletteBuilder {
    private final Bitmap bitmap;
    /** Set by generate(); null when the bitmap has no opaque pixel. */
    public SwatchColor dominantSwatch;

    public PaletteBuilder(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public PaletteBuilder generate() {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int stepX = Math.max(1, width / 100);
        int stepY = Math.max(1, height / 100);
        Map<Integer, long[]> buckets = new HashMap<>();
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) < 128) {
                    continue;
                }
                int r = Color.red(pixel);
                int g = Color.green(pixel);
                int b = Color.blue(pixel);
                int key = ((r >> 4) << 8) | ((g >> 4) << 4) | (b >> 4);
                long[] sum = buckets.get(key);
                if (sum == null) {
                    sum = new long[4];
                    buckets.put(key, sum);
                }
                sum[0] += r;
                sum[1] += g;
                sum[2] += b;
                sum[3]++;
            }
        }
        long[] best = null;
        for (long[] sum : buckets.values()) {
            if (best == null || sum[3] > best[3]) {
                best = sum;
            }
        }
        dominantSwatch = best == null ? null : new SwatchColor(
                Color.rgb((int) (best[0] / best[3]), (int) (best[1] / best[3]), (int) (best[2] / best[3])), (int) best[3]);
        return this;
    }
}
