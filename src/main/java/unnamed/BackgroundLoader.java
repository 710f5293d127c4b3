package unnamed;

/**
 * Asked for the next page of a background list (LoadMoreScrollListener mode 8).
 */
public interface BackgroundLoader {
    void onLoadMore(int page, Boolean hasNextPage);
}
