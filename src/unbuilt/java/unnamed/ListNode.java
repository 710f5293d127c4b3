/*
 * A circular list node with a key and values; a new node points to itself both ways.
 */
package unnamed;

import java.util.ArrayList;

public final class ListNode {
    public final EntryKey key;
    public ArrayList values;
    public ListNode next = this;
    public ListNode previous = this;

    public ListNode(EntryKey key) {
        this.key = key;
    }
}
