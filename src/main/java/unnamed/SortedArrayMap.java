package unnamed;

import java.util.TreeMap;

/**
 * A map kept in the natural order of its Comparable keys (MapView kind 1 gives its entry view).
 */
public final class SortedArrayMap extends TreeMap {
    /** Stores value under key and returns the value it replaced, or null. */
    public Object putEntry(Comparable key, Object value) {
        return put(key, value);
    }
}
