/*
 * LinkedHashMap whose size is capped by the owning ByteCache's maxEntries. After each insert, the
 * eldest entry is dropped once the size exceeds the cap, and its byte array value is recorded in
 * cache.lastEvicted. When accessOrder is true, the eldest entry is the least recently accessed
 * one.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public class BoundedLruMap extends LinkedHashMap {
    private static final long serialVersionUID = -6302488539257741101L;
    final ByteCache cache;

    public BoundedLruMap(ByteCache byteCache, int initialCapacity, float loadFactor, boolean accessOrder) {
        super(initialCapacity, loadFactor, accessOrder);
        this.cache = byteCache;
    }

    @Override
    public boolean removeEldestEntry(Map.Entry entry) {
        // For example, with maxEntries 3, the fourth insert evicts the eldest entry and the map
        // goes back to 3 entries.
        boolean evict = size() > this.cache.maxEntries;
        if (evict) {
            this.cache.lastEvicted = (byte[]) entry.getValue();
        }
        return evict;
    }
}
