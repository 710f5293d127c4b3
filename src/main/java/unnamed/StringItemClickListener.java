package unnamed;

/**
 * An item was tapped, with its text (such as a sample image url).
 */
public interface StringItemClickListener {
    void onItemClick(int position, String value);
}
