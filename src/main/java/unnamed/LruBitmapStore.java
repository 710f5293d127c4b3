package unnamed;

import android.graphics.Bitmap;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Set;

/**
 * A pool of reusable bitmaps up to maxSize bytes: bitmaps are found again by width, height and
 * config, and the least recently used ones are recycled when the pool grows too large. The
 * counters (hits, misses, puts, evictions) are for the statistics log.
 */
public final class LruBitmapStore {
    public static final Bitmap.Config DEFAULT_CONFIG = Bitmap.Config.ARGB_8888;

    public final Strategy strategy = new Strategy();
    public final Set<Bitmap.Config> allowedConfigs;
    /** Tracks bitmaps handed in and out (kept for the statistics only). */
    public final Object tracker = new Object();
    public int maxSize;
    public int currentSize;
    public int hits;
    public int misses;
    public int puts;
    public int evictions;

    public LruBitmapStore(int maxSize) {
        this.maxSize = maxSize;
        Set<Bitmap.Config> configs = new HashSet<>(Arrays.asList(Bitmap.Config.values()));
        configs.add(null);
        this.allowedConfigs = Collections.unmodifiableSet(configs);
    }

    /** Evicts least recently used bitmaps until the pool holds at most size bytes. */
    public synchronized void trimToSize(int size) {
        while (currentSize > size) {
            Bitmap removed = strategy.removeLast();
            if (removed == null) {
                currentSize = 0;
                return;
            }
            currentSize -= AnalyticsBundleFactory.byteSizeOf(removed);
            evictions++;
            removed.recycle();
        }
    }

    public void dumpStats() {
        Log.v("FK", "Hits=" + hits + ", misses=" + misses + ", puts=" + puts + ", evictions=" + evictions
                + ", currentSize=" + currentSize + ", maxSize=" + maxSize);
    }

    /** Groups pooled bitmaps by width, height and config, most recently used group last. */
    public static final class Strategy {
        private final LinkedHashMap<String, ArrayList<Bitmap>> groups = new LinkedHashMap<>(16, 0.75f, true);

        private static String key(int width, int height, Bitmap.Config config) {
            return width + "x" + height + ":" + config;
        }

        public void put(Bitmap bitmap) {
            String key = key(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
            ArrayList<Bitmap> group = groups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(key, group);
            }
            group.add(bitmap);
        }

        /** A pooled bitmap of exactly this size and config, taken out of the pool; or null. */
        public Bitmap get(int width, int height, Bitmap.Config config) {
            ArrayList<Bitmap> group = groups.get(key(width, height, config));
            if (group == null || group.isEmpty()) {
                return null;
            }
            return group.remove(group.size() - 1);
        }

        /** Takes a bitmap of the least recently used group, or null when the pool is empty. */
        public Bitmap removeLast() {
            for (ArrayList<Bitmap> group : groups.values()) {
                if (!group.isEmpty()) {
                    return group.remove(group.size() - 1);
                }
            }
            return null;
        }
    }
}
