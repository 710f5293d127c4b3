package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touches on the editor screen around the page: kind 0 (the space around the page) deselects the
 * current sticker and closes the tool panel; kinds 1 and 2 (the filter strip and the bottom tool
 * bar) keep touches from reaching the page under them.
 */
public final class TouchHandler implements View.OnTouchListener {

    public final EditorFragment editor;
    public final int kind;

    public TouchHandler(EditorFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (kind == 0) {
            if (event.getActionMasked() == MotionEvent.ACTION_UP && editor != null && editor.hasEditorFragment()) {
                ((StickerEditorFragment) editor.getEditorFragment()).deselectSticker();
                editor.hideHint();
            }
            return true;
        }
        return true;
    }
}
