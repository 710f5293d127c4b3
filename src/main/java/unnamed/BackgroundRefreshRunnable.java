package unnamed;

/**
 * Runs a moment after the page background changed (and was recorded for undo): the page's
 * preview is marked stale so that it is drawn again, and the canvas is redrawn. kind names the
 * change (0 background picture, 2 filter).
 */
public final class BackgroundRefreshRunnable implements Runnable {

    public final StickerEditorFragment editor;
    public final int kind;

    public BackgroundRefreshRunnable(StickerEditorFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (editor == null || !editor.isAdded()) {
            return;
        }
        editor.backgroundDirty = true;
        editor.isSampleReady = false;
        editor.runOnUiIfAttached();
    }
}
