/*
 * Presents a map's entries as a Set whose reads and writes go to the backing map, so changes show
 * in both. Kind 1 handles add, remove and contains itself. Kind 0 passes those calls to
 * AbstractSet, whose add throws UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Map;

public class MapView extends AbstractSet {
	// 0 views a CompactArrayMap, 1 views a SortedArrayMap
	public final int kind;
	public final Map backing;

	public MapView(Map map, int i) {
		this.kind = i;
		this.backing = map;
	}

	public boolean add(Object o) {
		int i = this.kind;
		if (i != 0) {
			if (i != 1) {
				return super.add(o);
			}
			// An entry whose key already maps to an equal value is rejected; otherwise putEntry
			// stores it, and the key must be Comparable.
			Map.Entry entry = (Map.Entry) o;
			if (contains(entry)) {
				return false;
			}
			((SortedArrayMap) this.backing).putEntry((Comparable) entry.getKey(), entry.getValue());
			return true;
		}
		return super.add(o);
	}

	public void clear() {
		int i = this.kind;
		if (i == 0) {
			super.clear();
		} else if (i != 1) {
			super.clear();
		} else {
			((SortedArrayMap) this.backing).clear();
		}
	}

	public boolean contains(Object obj) {
		int i = this.kind;
		if (i != 0) {
			if (i != 1) {
				return super.contains(obj);
			}
			Map.Entry entry = (Map.Entry) obj;
			// An entry counts as contained when the value stored for its key is the same object
			// as, or equal to, the entry's value.
			Object current = ((SortedArrayMap) this.backing).get(entry.getKey());
			Object value = entry.getValue();
			if (current == value) {
				return true;
			}
			if (current != null && current.equals(value)) {
				return true;
			}
		} else {
			return super.contains(obj);
		}
		return false;
	}

	public Iterator iterator() {
		int i = this.kind;
		if (i != 0) {
			// Any kind other than 0 is treated as the sorted map, here and in size.
			return new SortedEntryIterator((SortedArrayMap) this.backing);
		}
		return new CompactEntryIterator((CompactArrayMap) this.backing);
	}

	public boolean remove(Object obj) {
		int i = this.kind;
		if (i != 0) {
			if (i != 1) {
				return super.remove(obj);
			}
			Map.Entry entry = (Map.Entry) obj;
			if (!contains(entry)) {
				return false;
			}
			((SortedArrayMap) this.backing).remove(entry.getKey());
			return true;
		}
		return super.remove(obj);
	}

	public final int size() {
		int i = this.kind;
		if (i == 0) {
			return ((CompactArrayMap) this.backing).size();
		}
		return ((SortedArrayMap) this.backing).size();
	}
}
