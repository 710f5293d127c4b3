package unnamed;

import com.rollerbannermaker.R;

/**
 * A step the editor screen runs a moment later. kind 2 repeats the zoom button being held (zoom in
 * or out one step, then again every 100 ms until the finger lifts); 3 shows the current page's
 * filtered background again after the screen resumed; 8, 9 and 11 refresh the zoom buttons and the
 * current page once the tool bar, the views or the pages are in place.
 */
public final class PostResumeAction implements Runnable {

    public final EditorFragment editor;
    public final int kind;

    public PostResumeAction(EditorFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (editor == null || !editor.isAdded()) {
            return;
        }
        StickerEditorFragment page = editor.hasEditorFragment() ? (StickerEditorFragment) editor.getEditorFragment() : null;
        switch (kind) {
            case 2:
                if (page == null) {
                    return;
                }
                if (editor.touchedViewId == R.id.btnCanvasZoomIn) {
                    page.zoomIn();
                } else if (editor.touchedViewId == R.id.btnCanvasZoomOut) {
                    page.zoomOut();
                }
                editor.updateZoomButtonAlpha();
                if (editor.repeatHandler != null) {
                    editor.repeatHandler.postDelayed(this, 100L);
                }
                break;
            case 3:
                if (page != null && page.filteredBitmap != null && !page.filteredBitmap.isRecycled()) {
                    page.showFilterResult(page.filteredBitmap);
                }
                break;
            case 8:
                // The layer list's slide is over: the next toggle may run.
                editor.toolbarToggled = false;
                // falls through
            default:
                editor.updateZoomButtonAlpha();
                if (page != null) {
                    page.refreshStickerList();
                }
                break;
        }
    }
}
