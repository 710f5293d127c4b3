package unnamed;

/**
 * Load-more callbacks of the paged lists: the adapter asks its host for the next page of
 * templates (onLoadMore) or of popular tags (onPopularTagLoadMore); the flag says whether the
 * server reported another page.
 */
public interface AdapterCallbacks {
    void onLoadMore(int page, Boolean hasNextPage);

    void onPopularTagLoadMore(int page, Boolean hasNextPage);
}
