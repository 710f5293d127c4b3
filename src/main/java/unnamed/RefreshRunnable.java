package unnamed;

/**
 * A posted refresh of a page editor. Kind 12: the editor's controls are hidden by now, so the
 * page thumbnail is captured (ActionRunnable kind 16). Kinds 4 and 13: the background or frame
 * changed, so the page is laid out and drawn again.
 */
public class RefreshRunnable implements Runnable {
    public final StickerEditorFragment editor;
    public final int kind;

    public RefreshRunnable(StickerEditorFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 12) {
            new ActionRunnable(this, 16).run();
            return;
        }
        if (editor != null && editor.isAdded() && editor.cardView != null) {
            editor.cardView.requestLayout();
            editor.cardView.invalidate();
        }
    }
}
