package unnamed;

import android.os.Handler;

/**
 * Repeat state of a held control in the editor's sticker panel: while held, each tick moves the selected sticker (ActionRunnable kind 25) by
 * the step that matches position (maxPosition, 0, midPosition or lowPosition), then posts itself
 * again after repeatDelay ms.
 */
public class PanelPollerB {
    public EditorFragment editor;
    public Handler handler;
    public ActionRunnable repeatRunnable;
    public long repeatDelay = 100;
    public int position;
    public int maxPosition = 4;
    public int midPosition = 2;
    public int lowPosition = 1;

    public PanelPollerB(EditorFragment editor) {
        this.editor = editor;
    }
}
