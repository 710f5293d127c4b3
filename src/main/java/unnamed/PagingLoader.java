package unnamed;

/**
 * Asked for the next page of a paged list (LoadMoreScrollListener mode 14).
 */
public interface PagingLoader {
    void onLoadMore(int page, Boolean hasNextPage);
}
