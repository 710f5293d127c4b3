package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Shrinks a picture for the background remover's upload: off the main thread it is scaled so its
 * longer side is at most 1600 px and saved as JPEG in the cache folder, with lower quality on each
 * retry (retryCount 1, 2, 3 give 90, 75, 60). The result goes to an ImageCompressCallback on the
 * main thread (the file, or the Throwable), which accepts it, retries, or reports the failure to
 * listener. With keepOriginal a picture already under 1,000,000 bytes is used as it is; forceUpload
 * always writes a fresh JPEG. The source file is never changed.
 */
public class ImageCompressor {
    public static final int MAX_SIDE = 1600;
    public static final long MAX_BYTES = 1000000L;

    public final Context context;
    public CompressionListener listener;
    public int retryCount = 1;
    public boolean disposed;

    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Future<?> pending;

    public ImageCompressor(Context context, CompressionListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
    }

    public void compressImage(File imageFile, boolean forceUpload, boolean keepOriginal) {
        if (disposed) {
            return;
        }
        pending = executor.submit(() -> {
            Object result;
            int mode;
            try {
                result = compress(imageFile, forceUpload, keepOriginal);
                mode = 0;
            } catch (Throwable th) {
                result = th;
                mode = 1;
            }
            final Object delivered = result;
            final int deliveredMode = mode;
            mainHandler.post(() -> {
                if (!disposed) {
                    new ImageCompressCallback(this, imageFile, forceUpload, keepOriginal, deliveredMode).accept(delivered);
                }
            });
        });
    }

    /** The compressed file, or null when the picture cannot be read. */
    public File compress(File imageFile, boolean forceUpload, boolean keepOriginal) throws Exception {
        if (imageFile == null || !imageFile.exists()) {
            return null;
        }
        if (keepOriginal && !forceUpload && imageFile.length() > 0 && imageFile.length() < MAX_BYTES) {
            return imageFile;
        }
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imageFile.getAbsolutePath(), bounds);
        int sample = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE * 2) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
        if (bitmap == null) {
            return null;
        }
        int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longer > MAX_SIDE) {
            float scale = (float) MAX_SIDE / longer;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
            if (scaled != bitmap) {
                bitmap.recycle();
            }
            bitmap = scaled;
        }
        File folder = new File(context.getCacheDir(), "bg_remover_compressed");
        if (!folder.exists() && !folder.mkdirs()) {
            throw new java.io.IOException("cannot create " + folder);
        }
        File out = new File(folder, "compressed_" + System.currentTimeMillis() + ".jpg");
        int quality = retryCount <= 1 ? 90 : retryCount == 2 ? 75 : 60;
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, stream);
        } finally {
            bitmap.recycle();
        }
        return out;
    }

    /** Stops: a compression still running is cancelled and its result dropped. */
    public void dispose() {
        disposed = true;
        if (pending != null) {
            pending.cancel(true);
            pending = null;
        }
        executor.shutdownNow();
    }
}
