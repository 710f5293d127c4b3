/*
 * One object serves as both the iterator and every Map.Entry it hands out, because next returns
 * this. An entry's getters therefore read whatever index the walk is on now. On removal, index and
 * end move down together so the walk goes on at the following entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

/**
 * Walks the entries of a CompactArrayMap by index (its entry set, MapView kind 0): while on an
 * entry, getKey/getValue/setValue read and write the map at that index. remove() deletes the
 * current entry.
 */
public final class CompactEntryIterator implements Iterator, Map.Entry {
    public final CompactArrayMap map;
    public int end;
    public int index = -1;
    public boolean entryValid;

    public CompactEntryIterator(CompactArrayMap map) {
        this.map = map;
        // end is the last valid index, so an empty map gives -1 and hasNext is false from the
        // start.
        this.end = map.size() - 1;
    }

    @Override
    public boolean hasNext() {
        return index < end;
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // index starts at -1, so the first call moves to entry 0.
        index++;
        entryValid = true;
        return this;
    }

    @Override
    public void remove() {
        if (!entryValid) {
            throw new IllegalStateException();
        }
        // Later entries shift down one place. For example, with size 3 (end 2), removing at index
        // 1 leaves index 0 and end 1, and the next call returns index 1, which is the former third
        // entry.
        map.removeAt(index);
        index--;
        end--;
        // A second remove without a call to next in between throws.
        entryValid = false;
    }

    @Override
    public Object getKey() {
        checkEntry();
        return map.keyAt(index);
    }

    @Override
    public Object getValue() {
        checkEntry();
        return map.valueAt(index);
    }

    @Override
    public Object setValue(Object value) {
        checkEntry();
        return map.setValueAt(index, value);
    }

    /**
     * This guards entry access before the first next and after a remove.
     */
    private void checkEntry() {
        if (!entryValid) {
            throw new IllegalStateException("This container does not support retaining Map.Entry objects");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        Map.Entry e = (Map.Entry) o;
        return java.util.Objects.equals(e.getKey(), getKey()) && java.util.Objects.equals(e.getValue(), getValue());
    }

    @Override
    public int hashCode() {
        Object key = getKey();
        Object value = getValue();
        return (key == null ? 0 : key.hashCode()) ^ (value == null ? 0 : value.hashCode());
    }

    @Override
    public String toString() {
        return getKey() + "=" + getValue();
    }
}
