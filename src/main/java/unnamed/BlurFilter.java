/*
 * Blurs a bitmap cheaply: apply shrinks it to a quarter on each side, runs a horizontal then a
 * vertical box blur over its pixel array, and scales the result back to full size. The two
 * one-dimensional passes together give a square box blur of the chosen radius.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * A blur of a picture. Its size runs from 0 (none) to 1 (strongest: a radius of 25 pixels on a
 * picture reduced to a quarter, then scaled back).
 */
public class BlurFilter {

    private float blurSize;

    public float getBlurSize() {
        return blurSize;
    }

    public void setBlurSize(float blurSize) {
        this.blurSize = Math.max(0f, Math.min(1f, blurSize));
    }

    /** A blurred copy of the picture (the picture itself when the size is 0). */
    public Bitmap apply(Bitmap source) {
        if (source == null || source.isRecycled() || blurSize <= 0f) {
            return source;
        }
        // At least one pixel per side, so a 3x2 picture still yields a 1x1 copy instead of a zero
        // size.
        int width = Math.max(1, source.getWidth() / 4);
        int height = Math.max(1, source.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true).copy(Bitmap.Config.ARGB_8888, true);
        // Size 0.5 gives round(12.5) = 13; any positive size gives at least 1.
        int radius = Math.max(1, Math.round(blurSize * 25f));
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        boxBlur(pixels, width, height, radius, true);
        boxBlur(pixels, width, height, radius, false);
        small.setPixels(pixels, 0, width, 0, 0, width, height);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    private static void boxBlur(int[] pixels, int width, int height, int radius, boolean horizontal) {
        int[] out = new int[pixels.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            long a = 0, r = 0, g = 0, b = 0;
            int count = 0;
            // Fills the running sums with the window centred on pixel 0, repeating the edge pixel
            // for positions outside the line, so count is always 2*radius+1.
            for (int i = -radius; i <= radius; i++) {
                int p = pixels[index(line, Math.max(0, Math.min(length - 1, i)), width, horizontal)];
                a += p >>> 24; r += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
                count++;
            }
            for (int i = 0; i < length; i++) {
                out[index(line, i, width, horizontal)] = (int) ((a / count) << 24 | (r / count) << 16 | (g / count) << 8 | (b / count));
                // Slides the window one step: subtracts the pixel at i-radius and adds the one at
                // i+radius+1, both clamped to the line's ends, so the window size never changes.
                int leaving = pixels[index(line, Math.max(0, i - radius), width, horizontal)];
                int entering = pixels[index(line, Math.min(length - 1, i + radius + 1), width, horizontal)];
                a += (entering >>> 24) - (leaving >>> 24);
                r += ((entering >> 16) & 0xff) - ((leaving >> 16) & 0xff);
                g += ((entering >> 8) & 0xff) - ((leaving >> 8) & 0xff);
                b += (entering & 0xff) - (leaving & 0xff);
            }
        }
        System.arraycopy(out, 0, pixels, 0, pixels.length);
    }

    private static int index(int line, int i, int width, boolean horizontal) {
        return horizontal ? line * width + i : i * width + line;
    }
}
