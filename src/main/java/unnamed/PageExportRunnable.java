package unnamed;

import java.io.File;

/**
 * Renders one page of an export once its guides are hidden: the page is saved as a picture (JPG,
 * or PNG when the page's saveFormat is 2) into the save folder, its JSON (with that picture as its
 * preview) is collected by the editor screen, the page's controls come back, and the screen goes
 * on with the next page: kind 1 for an export, kind 0 for a Drive sync.
 */
public final class PageExportRunnable implements Runnable {

    public final StickerEditorFragment page;
    public final int nextIndex;
    public final int kind;

    public PageExportRunnable(StickerEditorFragment page, int nextIndex, int kind) {
        this.page = page;
        this.nextIndex = nextIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (page == null || page.getContext() == null) {
            return;
        }
        File folder = new File(page.saveFolderPath != null && !page.saveFolderPath.isEmpty()
                ? page.saveFolderPath : page.getContext().getCacheDir().getAbsolutePath());
        folder.mkdirs();
        String path = new File(folder, "Page_" + nextIndex + "_" + System.currentTimeMillis()
                + (page.saveFormat == 2 ? ".png" : ".jpg")).getAbsolutePath();
        boolean saved = page.savePage(path);
        page.resetAllStickerViews();
        if (page.guideImageView != null) {
            page.guideImageView.setVisibility(android.view.View.VISIBLE);
        }
        page.exportFinished = true;
        if (!(page.editorListener instanceof EditorFragment)) {
            return;
        }
        EditorFragment screen = (EditorFragment) page.editorListener;
        if (saved) {
            screen.pageJsonList.add(page.buildCardData(path));
        }
        if (kind == 0) {
            screen.syncNextPage(path);
        } else {
            screen.exportNextPage();
        }
    }
}
