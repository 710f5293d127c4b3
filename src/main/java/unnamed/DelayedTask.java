package unnamed;

/**
 * A delayed step of a dialog or panel. For the canvas-resize dialog: kind 0 lets the how-to button
 * be tapped again (posted 500 ms after it opened the guide), kind 1 turns the size pager to the tab
 * of the current size once the pager is laid out. A panel that only needs to wait (created with the
 * target alone) has nothing left to do when it runs.
 */
public final class DelayedTask implements Runnable {

    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public DelayedTask(Object target) {
        this(target, -1);
    }

    @Override
    public void run() {
        if (!(target instanceof CanvasResizeDialog)) {
            return;
        }
        CanvasResizeDialog dialog = (CanvasResizeDialog) target;
        if (kind == 0) {
            dialog.howToShown = false;
        } else if (kind == 1 && dialog.viewPager != null && dialog.pagerAdapter != null) {
            int page = EditorConfig.currentPageIndex;
            if (page >= 0 && page < dialog.pagerAdapter.getCount()) {
                dialog.viewPager.setCurrentItem(page, false);
            }
        }
    }
}
