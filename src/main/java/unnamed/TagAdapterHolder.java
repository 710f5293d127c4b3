package unnamed;

/**
 * The "load more" row of a tag list, with the presenter that loads the next page and that page.
 */
public class TagAdapterHolder {
    public TagSearchPresenter tagHolder;
    public int pageIndex;

    public TagAdapterHolder(TagSearchPresenter tagHolder, int pageIndex) {
        this.tagHolder = tagHolder;
        this.pageIndex = pageIndex;
    }
}
