package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.concurrent.Callable;

/**
 * Background step of the editor's custom-filter load: draws the overlay picture through each
 * catalogue filter not loaded yet (customFilters from columnCount up to filterCount) and returns
 * the preview bitmaps in that order.
 */
public final class FilterPreviewLoader implements TaskCallback, Callable<Object> {
    public final EditorFragment editor;

    public FilterPreviewLoader(EditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public Object call() {
        ArrayList<Bitmap> previews = new ArrayList<>();
        Bitmap source = editor.overlayBitmap;
        ExportTask filterTask = editor.backgroundListener;
        if (source == null || source.isRecycled() || filterTask == null) {
            return previews;
        }
        int end = Math.min(editor.filterCount, editor.customFilters.size());
        for (int i = Math.max(0, editor.columnCount); i < end; i++) {
            if (Thread.currentThread().isInterrupted()) {
                break;
            }
            Object item = editor.customFilters.get(i);
            if (item instanceof ProgressMode.PlaybackState) {
                previews.add(filterTask.applyCustomFilter((ProgressMode.PlaybackState) item, source, 100));
            }
        }
        return previews;
    }

    @Override
    public void onError(Throwable error) {
        error.printStackTrace();
    }
}
