package unnamed;

/**
 * Posted after the page dialog added (kind 0) or duplicated (kind 1) a page: the new page, just
 * after the selected one, becomes the selection and the list scrolls to it.
 */
public final class PageAddRunnable implements Runnable {

    public final PageAddDialogFragment fragment;
    public final JsonListObj page;
    public final int kind;

    public PageAddRunnable(PageAddDialogFragment fragment, JsonListObj page, int kind) {
        this.fragment = fragment;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment == null || page == null) {
            return;
        }
        int position = fragment.pages.indexOf(page);
        if (position < 0) {
            return;
        }
        fragment.syncEditorPages();
        fragment.selectedPosition = position;
        fragment.selectedPage = page;
        ApiEndpoints.noSelectionIndex = position;
        if (fragment.pagesRecyclerView != null) {
            fragment.pagesRecyclerView.scrollToPosition(position);
        }
        fragment.updateProTagVisibility();
        fragment.scrollEditorToPosition(position);
    }
}
