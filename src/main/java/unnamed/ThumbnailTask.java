/*
 * Decodes the picture at path in two passes: first only its size, then its pixels at a
 * power-of-two sample size, so the result's longer side is at most 256 pixels. If there is a
 * listener, it gets onError when there is no path or decoding fails, and otherwise onListLoaded
 * with a one-item list. It is called on whichever thread runs call().
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Makes a small thumbnail (at most 256 pixels on its longer side) of the picture at path, in the
 * background, and hands it to the listener's onListLoaded (onError when it cannot be read).
 */
public final class ThumbnailTask implements Callable<Bitmap> {
    private static final int MAX_SIDE = 256;
    public final Context context;
    public final int kind;
    public final String path;
    public final ListResultCallback listener;

    public ThumbnailTask(Context context, int kind, String path, ListResultCallback listener) {
        this.context = context;
        this.kind = kind;
        this.path = path;
        this.listener = listener;
    }

    @Override
    public Bitmap call() {
        Bitmap thumbnail = null;
        if (path != null) {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, bounds);
            int sample = 1;
            // Doubles until 256 times the sample covers the longer side, e.g. 1000x600 gives 2,
            // then 4 (1024 covers 1000), decoding about 250x150.
            while (Math.max(bounds.outWidth, bounds.outHeight) > MAX_SIDE * sample) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            thumbnail = BitmapFactory.decodeFile(path, options);
        }
        if (listener != null) {
            if (thumbnail == null) {
                listener.onError();
            } else {
                ArrayList<Bitmap> result = new ArrayList<>();
                result.add(thumbnail);
                listener.onListLoaded(result);
            }
        }
        return thumbnail;
    }
}
