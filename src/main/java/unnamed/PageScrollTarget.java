package unnamed;

/**
 * Told how far a pager is scrolled: the offset (0-1) into the page at position.
 */
public interface PageScrollTarget {
    void onScrolled(float positionOffset, int position);
}
