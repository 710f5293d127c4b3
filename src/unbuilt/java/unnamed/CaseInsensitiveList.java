package unnamed;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * An iterable collection of items with an index for lookup by key.
 */
public final class CaseInsensitiveList implements Iterable {

    public final int kind; // 0 = LinkedList backed, 1 = ArrayList backed
    public final AbstractList items;          // LinkedList or ArrayList
    public final HashMap index;             // key → List of items

    /**
     * Constructs an empty CaseInsensitiveList.
     */
    public CaseInsensitiveList() {
        this.kind = 0;
        LinkedList list = new LinkedList();
        this.items = list;
        this.index = new HashMap();
    }

    /**
     * Constructs a CaseInsensitiveList with the specified list,
     * backed by an ArrayList.
     */
    public CaseInsensitiveList(ArrayList list) {
        // Groups items by their key, keeping list order within each key. The list is copied, so
        // later changes to the argument are not seen here.
        this.kind = 1;
        index = new HashMap();

        Iterator iter = list.iterator();
        while( iter.hasNext() ) {
            KeyedItem item = (KeyedItem) iter.next();
            ItemKey key = item.key;
            List names = (ArrayList) index.get(key);
            if (names == null) {
                names = new ArrayList(1);
                index.put(key, names);
            }
            names.add(item);
        }
        this.items = new ArrayList(list);
    }

    /**
     * Null items are ignored. Names are lowercased with Locale.ROOT, so "Title" and "TITLE" share
     * one entry and duplicates are kept in order. Use only on instances from the no-argument
     * constructor, since items is cast to LinkedList.
     */
    public void add2(NamedItem item) {
        if (item == null) {
            return;
        }

        String name = item.name;
        String lowerCase = name.toLowerCase(Locale.ROOT);
        List names = (List) index.get(lowerCase);
        if (names == null) {
            names = new LinkedList();
            index.put(lowerCase, names);
        }
        names.add(item);
        ((LinkedList) items).add(item);
    }

    /**
     * Returns the NamedItem with the given name.  If no matching object is found,
     * null is returned.
     */
    public NamedItem findByName(String name) {
        // A null name throws. The first item added under a name wins.
        String lowerCase = name.toLowerCase(Locale.ROOT);
        List names = (List) index.get(lowerCase);
        return (names == null || names.isEmpty()) ? null : (NamedItem) names.get(0);
    }

    @Override
    public final Iterator iterator() {
        // Kind 0 gives a read-only view, where remove throws UnsupportedOperationException. Kind 1
        // iterates over a snapshot copy.
        switch (this.kind) {
            case 0: return Collections.unmodifiableList((LinkedList) items).iterator();
            default: return new ArrayList((ArrayList) items).iterator();
        }
    }
    @Override
    public String toString() {
        switch (this.kind) {
            case 0: return ((LinkedList) items).toString();
            // Kind 1 uses Object's identity string, not the item contents.
            default: return super.toString();
        }
    }

}
