package unnamed;

/**
 * A pattern was tapped, with its value.
 */
public interface PatternItemListener {
    void onItemClick(int position, String value);
}
