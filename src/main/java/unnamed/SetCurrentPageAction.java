package unnamed;

/**
 * Posted after the editor's pages were built: turns the page pager to the page the user was on
 * (kind 0 at once, kind 1 smoothly).
 */
public final class SetCurrentPageAction implements Runnable {

    public final EditorFragment editor;
    public final int page;
    public final int kind;

    public SetCurrentPageAction(EditorFragment editor, int page, int kind) {
        this.editor = editor;
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (editor == null || editor.pageViewPager == null || editor.pageViewPager.getAdapter() == null) {
            return;
        }
        int count = editor.pageViewPager.getAdapter().getItemCount();
        if (page >= 0 && page < count) {
            editor.pageViewPager.setCurrentItem(page, kind == 1);
            editor.currentPage = page;
        }
    }
}
