/*
 * A key-value map built on the androidx ArrayMap that caches its entry, key and value views in
 * fields, so each is created once per map. It also adds bulk key operations that work through
 * single-key lookups and removals.
 */
package unnamed;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class CompactArrayMap extends ArrayMap implements Map {
    public MapView entrySetView;
    public Set keySetView;
    public Collection valuesView;

    public CompactArrayMap() {
        super(0);
    }

    public CompactArrayMap(int capacity) {
        super(capacity);
    }

    public CompactArrayMap(CompactArrayMap other) {
        super(0);
        // The cast selects the SimpleArrayMap overload of putAll rather than the Map override
        // below.
        this.putAll((SimpleArrayMap) other);
    }

    @Override
    public final Set entrySet() {
        MapView set = this.entrySetView;
        if (set == null) {
            set = new MapView(this, 0);
            this.entrySetView = set;
        }
        return set;
    }

    @Override
    public final Set keySet() {
        Set set = this.keySetView;
        if (set == null) {
            set = super.keySet();
            this.keySetView = set;
        }
        return set;
    }

    public final boolean containsAllKeys(Collection keys) {
        for (Object key : keys) {
            if (!super.containsKey(key)) {
                return false;
            }
        }
        return true;
    }

    public final boolean removeAllKeys(Collection keys) {
        int iPrev = this.size();
        for (Object key : keys) {
            super.remove(key);
        }
        // Reports true when at least one key was removed; absent or repeated keys leave the size
        // unchanged.
        return iPrev != this.size();
    }

    public final boolean retainAllKeys(Collection keys) {
        int iPrev = this.size();
        // Walking from the last index down keeps removeAt from shifting entries not yet checked.
        // With keys a, b, c and {b} to keep: index 2 removes c, index 1 keeps b, and index 0
        // removes a.
        for (int i = iPrev - 1; i >= 0; i--) {
            if (!keys.contains(this.keyAt(i))) {
                this.removeAt(i);
            }
        }
        return iPrev != this.size();
    }

    @Override
    public final void putAll(Map map) {
        int iPrev = this.size();
        // Capacity is reserved once for the worst case. Keys already present are overwritten by
        // put, so the final size can be smaller.
        this.ensureCapacity(map.size() + iPrev);
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            this.put(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public final Collection values() {
        Collection collection = this.valuesView;
        if (collection == null) {
            collection = super.values();
            this.valuesView = collection;
        }
        return collection;
    }
}
