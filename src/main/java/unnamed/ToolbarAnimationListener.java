package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * The slide of the editor's bottom bar: kind 1 (sliding in) shows the bar when the slide starts,
 * kind 2 (sliding out) hides it when the slide ends.
 */
public final class ToolbarAnimationListener extends AnimatorListenerAdapter {

    public final EditorFragment editor;
    public final int kind;

    public ToolbarAnimationListener(EditorFragment editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        if (kind == 1 && editor != null && editor.bottomBar != null) {
            editor.bottomBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 2 && editor != null && editor.bottomBar != null) {
            editor.bottomBar.setVisibility(View.GONE);
        }
    }
}
