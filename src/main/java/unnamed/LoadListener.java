package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Main-thread step of the editor's custom-filter load: keeps the preview bitmaps the loader made
 * (previews, in customFilters order from where the load started) and marks the filters up to
 * filterCount as loaded, so the next load starts after them.
 */
public final class LoadListener implements ResultCallback {
    public final EditorFragment editor;
    public final ArrayList<Bitmap> previews = new ArrayList<>();

    public LoadListener(EditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public void onResult(Object result) {
        if (result instanceof ArrayList) {
            for (Object item : (ArrayList<?>) result) {
                if (item instanceof Bitmap) {
                    previews.add((Bitmap) item);
                }
            }
        }
        if (editor != null) {
            editor.columnCount = Math.max(editor.columnCount, editor.filterCount);
        }
    }
}
