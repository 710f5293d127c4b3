package unnamed;

/**
 * Shows a page of the editor: turns the page pager to it.
 */
public final class EditorScrollRunnable implements Runnable {

    public final EditorFragment editor;
    public final int position;
    public final int kind;

    public EditorScrollRunnable(EditorFragment editor, int position, int kind) {
        this.editor = editor;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (editor == null) {
            return;
        }
        if (editor.pageViewPager != null) {
            editor.pageViewPager.setCurrentItem(position, true);
        }
    }
}
