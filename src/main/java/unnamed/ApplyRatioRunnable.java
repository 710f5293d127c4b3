package unnamed;

import android.view.ViewGroup;

/**
 * Runs after the page card took its new aspect ratio: the page editor's page gets the new canvas
 * size (width x height pixels, with the chosen ratio kept in the page JSON) and is laid out again.
 */
public final class ApplyRatioRunnable implements Runnable {

    public final StickerEditorFragment editor;
    public final CanvasRatio ratio;
    public final float width;
    public final float height;
    public final boolean record;

    public ApplyRatioRunnable(StickerEditorFragment editor, CanvasRatio ratio, float width, float height, boolean record) {
        this.editor = editor;
        this.ratio = ratio;
        this.width = width;
        this.height = height;
        this.record = record;
    }

    @Override
    public void run() {
        if (editor == null || width <= 0 || height <= 0) {
            return;
        }
        editor.viewWidth = width;
        editor.viewHeight = height;
        if (editor.backgroundData != null) {
            editor.backgroundData.setWidth(width);
            editor.backgroundData.setHeight(height);
            editor.backgroundData.setResizeRatioItem(ratio);
        }
        if (editor.pageContainer != null) {
            ViewGroup.LayoutParams params = editor.pageContainer.getLayoutParams();
            if (params != null) {
                params.width = Math.round(width);
                params.height = Math.round(height);
                editor.pageContainer.setLayoutParams(params);
            }
        }
        if (record) {
            editor.updateHistory(20, ratio);
        }
    }
}
