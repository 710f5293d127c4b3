package unnamed;

import android.graphics.pdf.PdfDocument;

/**
 * Adds one page to the PDF being exported once its guides are hidden, brings the page's controls
 * back and lets the editor screen go on with the next page (kinds 1 and 2 the export walk, kind 0
 * the render walk).
 */
public final class PdfPageRunnable implements Runnable {

    public final StickerEditorFragment page;
    public final PdfDocument document;
    public final int nextIndex;
    public final int kind;

    public PdfPageRunnable(StickerEditorFragment page, PdfDocument document, int nextIndex, int kind) {
        this.page = page;
        this.document = document;
        this.nextIndex = nextIndex;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (page == null || document == null) {
            return;
        }
        page.addPdfPage(document);
        if (page.guideImageView != null) {
            page.guideImageView.setVisibility(android.view.View.VISIBLE);
        }
        page.exportFinished = true;
        if (!(page.editorCallback instanceof EditorFragment)) {
            return;
        }
        EditorFragment screen = (EditorFragment) page.editorCallback;
        if (kind == 0) {
            screen.renderNextPdfPage(document);
        } else {
            screen.exportNextPdfPage(document);
        }
    }
}
