/*
 * Listens to a flip animation of an EasyFlipView. On start it stops any YoYo animation still
 * running on the view. When the view is on its back side, it then plays one 700 ms Tada effect
 * with a single repeat on the back view, and keeps the handle so the next start can stop it. On
 * end it posts a runnable that fires after the view's flipBackDelay.
 */
package unnamed;

import android.animation.Animator;
import android.os.Handler;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.ui.view.EasyFlipView;

public final class FlipAnimatorListener implements Animator.AnimatorListener {
    public final EasyFlipView flipView;

    public FlipAnimatorListener(EasyFlipView easyFlipView) {
        this.flipView = easyFlipView;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        new Handler().postDelayed(new IndexedRunnable(this, 11), this.flipView.flipBackDelay);
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        EasyFlipView easyFlipView = flipView;

        YoYo.YoYoString yoYoString = easyFlipView.yoYoString;
        if (yoYoString != null) {
            yoYoString.stop(true);
        }
        if (easyFlipView.currentFlipState == FlipState.BACK_SIDE) {
            easyFlipView.yoYoString = YoYo.with(Techniques.Tada).duration(700).repeat(1).interpolate(new AccelerateDecelerateInterpolator()).playOn(easyFlipView.backView);
        }
    }
}
