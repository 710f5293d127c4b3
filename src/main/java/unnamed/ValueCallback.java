package unnamed;

import java.util.concurrent.Callable;

/**
 * Background step of a page-editor task on a CancelableThreadTask; kind picks which. Kind 11
 * (undo): hands on the page snapshot being undone, so the main-thread step (UndoRedoStep kind 13)
 * can redraw the page once the undo stack has moved.
 */
public final class ValueCallback implements TaskCallback, Callable<Object> {
    public final int kind;
    public final StickerEditorFragment page;
    public final BannerJson project;

    public ValueCallback(int kind, StickerEditorFragment page, BannerJson project) {
        this.kind = kind;
        this.page = page;
        this.project = project;
    }

    @Override
    public Object call() {
        return project;
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
    }
}
