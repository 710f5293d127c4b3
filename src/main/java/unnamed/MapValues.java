package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * Live value view of a CompactArrayMap: reads and removals go straight to the map.
 */
public final class MapValues extends AbstractCollection {
    public final CompactArrayMap map;

    public MapValues(CompactArrayMap map) {
        this.map = map;
    }

    @Override
    public Iterator iterator() {
        return new CompactEntryIterator(map, 1);
    }

    @Override
    public int size() {
        return map.size();
    }

    @Override
    public boolean contains(Object value) {
        return map.containsValue(value);
    }

    @Override
    public void clear() {
        map.clear();
    }
}
