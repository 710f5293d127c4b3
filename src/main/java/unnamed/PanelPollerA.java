package unnamed;

import android.os.Handler;

/**
 * Repeat state of a held control in the editor's sticker panel: while held, each tick shifts the selected sticker one step (ActionRunnable kind 6) by
 * the step that matches position (maxPosition, 0, midPosition or lowPosition), then posts itself
 * again after repeatDelay ms.
 */
public class PanelPollerA {
    public EditorFragment editor;
    public Handler handler;
    public ActionRunnable repeatRunnable;
    public long repeatDelay = 100;
    public int position;
    public int maxPosition = 4;
    public int midPosition = 2;
    public int lowPosition = 1;

    public PanelPollerA(EditorFragment editor) {
        this.editor = editor;
    }
}
