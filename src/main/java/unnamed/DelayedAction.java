package unnamed;

/**
 * A step the editor screen runs a moment after a tap. For EditorFragment: 0 turns to the next
 * page, 1 to the previous page, 4 and 5 let the page buttons be tapped again, 6 and 7 enable the
 * undo and redo buttons again. For BottomPanelFragment: 10 shows the page chosen after the pages
 * were added (the current one, else the first).
 */
public final class DelayedAction implements Runnable {

    public final Object host;
    public final int kind;

    public DelayedAction(Object host, int kind) {
        this.host = host;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (host instanceof EditorFragment) {
            EditorFragment editor = (EditorFragment) host;
            switch (kind) {
                case 0:
                    if (editor.pageViewPager != null) {
                        editor.pageViewPager.setCurrentItem(editor.pageViewPager.getCurrentItem() + 1, true);
                    }
                    break;
                case 1:
                    if (editor.pageViewPager != null && editor.pageViewPager.getCurrentItem() > 0) {
                        editor.pageViewPager.setCurrentItem(editor.pageViewPager.getCurrentItem() - 1, true);
                    }
                    break;
                case 4:
                case 5:
                    editor.pageChanging = false;
                    break;
                case 6:
                    if (editor.btnUndo != null) {
                        editor.btnUndo.setEnabled(true);
                    }
                    break;
                case 7:
                    if (editor.btnRedo != null) {
                        editor.btnRedo.setEnabled(true);
                    }
                    break;
                default:
                    break;
            }
        } else if (host instanceof BottomPanelFragment) {
            BottomPanelFragment panel = (BottomPanelFragment) host;
            if (kind == 10 && panel.pageViewPager != null && panel.pagerAdapter != null && panel.pagerAdapter.getItemCount() > 0) {
                int page = panel.currentSelectedPageNo >= 0 && panel.currentSelectedPageNo < panel.pagerAdapter.getItemCount()
                        ? panel.currentSelectedPageNo : 0;
                panel.pageViewPager.setCurrentItem(page, false);
                BottomPanelFragment.selectPage(panel, page);
            }
        }
    }
}
