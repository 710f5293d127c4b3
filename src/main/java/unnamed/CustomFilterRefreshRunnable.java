package unnamed;

/**
 * Runs a moment after a custom filter was applied to the page background: the filtered picture is
 * shown again and the page's preview marked stale.
 */
public final class CustomFilterRefreshRunnable implements Runnable {

    public final StickerEditorFragment editor;

    public CustomFilterRefreshRunnable(StickerEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void run() {
        if (editor == null || !editor.isAdded()) {
            return;
        }
        if (editor.filteredBitmap != null && !editor.filteredBitmap.isRecycled()) {
            editor.showFilterResult(editor.filteredBitmap);
        }
        editor.isSampleReady = false;
    }
}
