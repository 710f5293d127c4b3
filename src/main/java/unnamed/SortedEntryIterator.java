package unnamed;

import java.util.Iterator;
import java.util.Map;

/**
 * Iterates the entries of a SortedArrayMap in key order; remove() deletes the last one returned.
 */
public final class SortedEntryIterator implements Iterator {
    public final Iterator<Map.Entry> entries;

    public SortedEntryIterator(SortedArrayMap map) {
        this.entries = map.entrySet().iterator();
    }

    @Override
    public boolean hasNext() {
        return entries.hasNext();
    }

    @Override
    public Object next() {
        return entries.next();
    }

    @Override
    public void remove() {
        entries.remove();
    }
}
