package unnamed;

import java.util.ArrayDeque;

/**
 * Pool of char buffers reused by the JSON writers; totalSize counts the chars held, which stays
 * under JsonPoolSizeHolder.poolSize. Callers synchronise on the pool.
 */
public final class CharPool {
    public final ArrayDeque<char[]> buffers = new ArrayDeque<>();
    public int totalSize;
}
