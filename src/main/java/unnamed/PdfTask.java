package unnamed;

import android.graphics.pdf.PdfDocument;

/** One page of a PDF export: the page editor to draw, its page number and the document. */
public class PdfTask {
    public final StickerEditorFragment editor;
    public final int pageNumber;
    public final PdfDocument pdfDocument;

    public PdfTask(StickerEditorFragment editor, int pageNumber, PdfDocument pdfDocument) {
        this.editor = editor;
        this.pageNumber = pageNumber;
        this.pdfDocument = pdfDocument;
    }
}
