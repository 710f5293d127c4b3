package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;

/**
 * Live key view of a CompactArrayMap: reads and removals go straight to the map.
 */
public final class MapKeySet extends AbstractSet {
    public final CompactArrayMap map;

    public MapKeySet(CompactArrayMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new CompactEntryIterator(map, 0);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object key) {
        return map.containsKey(key);
    }

    @Override
    public boolean remove(Object key) {
        int index = map.indexOfKey(key);
        if (index < 0) {
            return false;
        }
        map.removeAt(index);
        return true;
    }

    @Override
    public void clear() {
        map.clear();
    }
}
