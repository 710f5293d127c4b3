package unnamed;

/**
 * Posted by the page dialog after a change: kind 0 after a page was deleted (the list is laid out
 * again and no page is selected), kind 1 to let the add and duplicate buttons be tapped again.
 */
public final class PageRunnable implements Runnable {

    public final PageAddDialogFragment fragment;
    public final int kind;

    public PageRunnable(PageAddDialogFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment == null) {
            return;
        }
        fragment.clickLocked = false;
        if (kind == 0) {
            fragment.syncEditorPages();
            fragment.selectedPosition = -1;
            fragment.selectedPage = null;
            if (fragment.pageAdapter != null) {
                fragment.pageAdapter.notifyDataSetChanged();
            }
        }
    }
}
