package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Applies one of the editor's catalogue (custom) filters to a picture. A catalogue filter's image
 * (filter_image, a local file) is a colour lookup table: 512 x 512 pixels in an 8 x 8 grid of
 * 64 x 64 tiles, blue picking the tile and red and green the pixel in it. Each pixel of the
 * picture is looked up there and mixed with its original colour by the strength (0-100). A filter
 * whose table cannot be read leaves the picture as it is.
 */
public class ExportTask {
    public Bitmap lastResult;

    /** The picture with the custom filter applied (a new bitmap), or the picture itself. */
    public Bitmap applyCustomFilter(ProgressMode.PlaybackState filter, Bitmap source, int strength) {
        if (source == null || source.isRecycled() || filter == null || filter.getImage() == null || filter.getImage().isEmpty()) {
            return source;
        }
        Bitmap table = BitmapFactory.decodeFile(filter.getImage());
        if (table == null || table.getWidth() < 512 || table.getHeight() < 512) {
            return source;
        }
        float mix = Math.max(0, Math.min(100, strength)) / 100f;
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] lut = new int[512 * 512];
        table.getPixels(lut, 0, 512, 0, 0, 512, 512);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int a = p >>> 24;
            int r = (p >> 16) & 0xFF;
            int g = (p >> 8) & 0xFF;
            int b = p & 0xFF;
            int tile = b >> 2;
            int x = (tile % 8) * 64 + (r >> 2);
            int y = (tile / 8) * 64 + (g >> 2);
            int q = lut[y * 512 + x];
            int nr = Math.round(r + (((q >> 16) & 0xFF) - r) * mix);
            int ng = Math.round(g + (((q >> 8) & 0xFF) - g) * mix);
            int nb = Math.round(b + ((q & 0xFF) - b) * mix);
            pixels[i] = (a << 24) | (nr << 16) | (ng << 8) | nb;
        }
        table.recycle();
        Bitmap out = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
        lastResult = out;
        return out;
    }

    /** Same as applyCustomFilter (the page editor's name). */
    public Bitmap applyFilter(ProgressMode.PlaybackState filter, Bitmap source, int strength) {
        return applyCustomFilter(filter, source, strength);
    }

    /** Drops the last result. */
    public void release() {
        lastResult = null;
    }
}
