package unnamed;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

/**
 * A size-bounded pool of byte arrays reused by the image decoders' buffered streams (4 MB unless
 * given); the library's LRU array pool does the work.
 */
public class ByteArrayPool implements ArrayPool {
    private final LruArrayPool pool;

    public ByteArrayPool() {
        this.pool = new LruArrayPool();
    }

    public ByteArrayPool(int maxSizeBytes) {
        this.pool = new LruArrayPool(maxSizeBytes);
    }

    @Override
    public <T> void put(T array, Class<T> arrayClass) {
        pool.put(array, arrayClass);
    }

    @Override
    public <T> void put(T array) {
        pool.put(array);
    }

    @Override
    public <T> T get(int size, Class<T> arrayClass) {
        return pool.get(size, arrayClass);
    }

    @Override
    public <T> T getExact(int size, Class<T> arrayClass) {
        return pool.getExact(size, arrayClass);
    }

    @Override
    public void clearMemory() {
        pool.clearMemory();
    }

    @Override
    public void trimMemory(int level) {
        pool.trimMemory(level);
    }
}
