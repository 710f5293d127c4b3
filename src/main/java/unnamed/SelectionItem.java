package unnamed;

/** A photo picked in the picker's grid, count times. */
public class SelectionItem {
    public Object value;
    public int count;
}
