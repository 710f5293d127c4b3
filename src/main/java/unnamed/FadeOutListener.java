package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * End of the fade-out of the editor's hint bar (kind 0): the bar is taken out of the layout.
 */
public final class FadeOutListener extends AnimatorListenerAdapter {

    public final EditorFragment editor;
    public final int kind;

    public FadeOutListener(EditorFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (editor != null && editor.hintLayout != null) {
            editor.hintLayout.setVisibility(View.GONE);
        }
    }
}
