package unnamed;

/**
 * A different tile of an option list was tapped, with its value.
 */
public interface SelectionItemListener {
    void onItemClick(int position, String value);
}
