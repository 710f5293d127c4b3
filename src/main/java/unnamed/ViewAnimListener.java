package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.rollerbannermaker.R;

/**
 * Listener of a view's pulse animation: kind 0 starts the animation again when it ends (while
 * the view is attached and still holds it), kind 1 puts the view back to full size when the
 * animation is cancelled.
 */
public final class ViewAnimListener extends AnimatorListenerAdapter {
    public final View view;
    public final int kind;
    private boolean cancelled;

    public ViewAnimListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        cancelled = true;
        if (kind == 1) {
            view.setScaleX(1.0f);
            view.setScaleY(1.0f);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (kind == 0 && !cancelled && view.isAttachedToWindow() && view.getTag(R.id.animationTag) == animation) {
            animation.start();
        }
        cancelled = false;
    }
}
