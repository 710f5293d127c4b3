package unnamed;

import android.view.View;

/**
 * Posted by the frame panel half a second after it opened a sub page or removed a background:
 * hides the panel's loading label and the editor's hint, which that action has made obsolete.
 */
public final class HideTask implements Runnable {

    public final FrameStickerFragment owner;

    public HideTask(FrameStickerFragment owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.loadingIndicator != null) owner.loadingIndicator.setVisibility(View.GONE);
        EditorFragment editor = owner.callback;
        if (editor != null && owner.isAdded()) editor.hideHintLayout();
    }
}
