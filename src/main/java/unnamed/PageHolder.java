package unnamed;

/**
 * The "load more" row of a learn list, with the handler that loads the next page and that page.
 */
public class PageHolder {
    public CallbackHandler listener;
    public int pageIndex;

    public PageHolder(CallbackHandler listener, int pageIndex) {
        this.listener = listener;
        this.pageIndex = pageIndex;
    }
}
