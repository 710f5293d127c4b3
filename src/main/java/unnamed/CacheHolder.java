package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

/** The process-wide memory cache of decoded images, limited by bytes. */
public final class CacheHolder {
    public static CacheHolder instance;

    public final LruCache<String, Bitmap> cache;

    public CacheHolder(int maxBytes) {
        this.cache = new LruCache<String, Bitmap>(maxBytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    /** Creates the cache once, sized to an eighth of the app's memory class. */
    public static synchronized void init(Context context) {
        if (instance != null) {
            return;
        }
        int memoryMb = 64;
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            memoryMb = manager.getMemoryClass();
        }
        instance = new CacheHolder(memoryMb * 1024 * 1024 / 8);
    }

}
