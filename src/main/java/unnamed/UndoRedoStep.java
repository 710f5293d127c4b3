package unnamed;

/**
 * Main-thread step of a page-editor task on a CancelableThreadTask; kind picks which. Kind 13
 * (undo/redo): draws the page from the snapshot now on top of its undo stack (or, when apply is
 * true, from the given snapshot) and refreshes the undo and redo buttons.
 */
public final class UndoRedoStep implements ResultCallback {
    public final StickerEditorFragment page;
    public final int kind;
    public final BannerJson project;
    public final boolean apply;

    public UndoRedoStep(StickerEditorFragment page, int kind, BannerJson project, boolean apply) {
        this.page = page;
        this.kind = kind;
        this.project = project;
        this.apply = apply;
    }

    @Override
    public void onResult(Object result) {
        if (kind != 13 || page == null || !page.isAdded()) {
            return;
        }
        BannerJson target = apply ? project
                : (page.stickerList != null && !page.stickerList.isEmpty() ? (BannerJson) page.stickerList.get(page.stickerList.size() - 1) : null);
        if (target != null) {
            page.applyProject(target);
        }
        page.updateUndoRedoButtons();
    }
}
