/*
 * Holds an item array, a selected index and a count, and leaves item lookup to subclasses.
 */
package unnamed;

public abstract class ItemSource {
    public SourceItem[] items;
    public int selectedIndex;
    public int count;

    public abstract SourceItem getSelectedItem();

    public abstract SourceItem[] getItems();
}
