package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.pdf.PdfDocument;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.pdf.PrintedPdfDocument;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Prints one bitmap as a one-page document: the bitmap is centred on the page and scaled to fit
 * it (scale mode 1) or to fill it (scale mode 2, the crop of the longer side falls outside).
 */
public final class BitmapPrintAdapter extends PrintDocumentAdapter {
    public static final int SCALE_MODE_FIT = 1;
    public static final int SCALE_MODE_FILL = 2;

    public final BitmapDialogHandler owner;
    public final String jobName;
    public final int scaleMode;
    public final Bitmap bitmap;
    private PrintAttributes attributes;

    public BitmapPrintAdapter(BitmapDialogHandler owner, String jobName, int scaleMode, Bitmap bitmap) {
        this.owner = owner;
        this.jobName = jobName;
        this.scaleMode = scaleMode;
        this.bitmap = bitmap;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
                         LayoutResultCallback callback, Bundle extras) {
        attributes = newAttributes;
        if (cancellationSignal != null && cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        PrintDocumentInfo info = new PrintDocumentInfo.Builder(jobName)
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_PHOTO)
                .setPageCount(1)
                .build();
        callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
                        WriteResultCallback callback) {
        PrintedPdfDocument document = new PrintedPdfDocument(owner.payload instanceof android.content.Context
                ? (android.content.Context) owner.payload : null, attributes);
        try {
            PdfDocument.Page page = document.startPage(1);
            Canvas canvas = page.getCanvas();
            RectF content = new RectF(page.getInfo().getContentRect());
            canvas.drawBitmap(bitmap, pageMatrix(bitmap.getWidth(), bitmap.getHeight(), content), null);
            document.finishPage(page);
            if (cancellationSignal != null && cancellationSignal.isCanceled()) {
                callback.onWriteCancelled();
                return;
            }
            try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                document.writeTo(out);
            }
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        } finally {
            document.close();
        }
    }

    private Matrix pageMatrix(int width, int height, RectF content) {
        Matrix matrix = new Matrix();
        float scaleX = content.width() / width;
        float scaleY = content.height() / height;
        float scale = scaleMode == SCALE_MODE_FILL ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        matrix.postScale(scale, scale);
        matrix.postTranslate(content.left + (content.width() - width * scale) / 2f,
                content.top + (content.height() - height * scale) / 2f);
        return matrix;
    }
}
