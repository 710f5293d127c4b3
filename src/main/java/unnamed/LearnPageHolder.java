package unnamed;

/**
 * The "load more" row of the learn-tools list, with the listener that loads the next page and
 * that page.
 */
public class LearnPageHolder {
    public ItemActionListener pageAppendListener;
    public int pageIndex;

    public LearnPageHolder(ItemActionListener pageAppendListener, int pageIndex) {
        this.pageAppendListener = pageAppendListener;
        this.pageIndex = pageIndex;
    }
}
