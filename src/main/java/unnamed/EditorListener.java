package unnamed;

import android.os.Bundle;

/**
 * The editor screen as a page editor (StickerEditorFragment) sees it: it is told which tool panel
 * the selection needs (3 text, 4 sticker catalogue, 6 image colours, ... with the sticker's data in
 * the bundle). A screen without tool panels ignores the request.
 */
public interface EditorListener extends EditorCallback2, EditorCallback {

    default void openToolScreen(int selected, Bundle bundle) {
    }
}
