package unnamed;

/**
 * An image item was tapped.
 */
public interface ImageItemClickListener {
    void onItemClick(int position, ImageItem item);
}
