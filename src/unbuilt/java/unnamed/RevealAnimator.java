/*
 * An AnimatorController whose own animator is an empty AnimatorSet with accelerate-decelerate
 * easing, plus a helper building radius animations.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public final class RevealAnimator extends AnimatorController {

    public int centerX;
    public int centerY;
    public int startRadius;
    public int endRadius;
    public int maxRadius;
    public AnimationState state;


    public RevealAnimator(AnimationHost animationHost) {
        super(animationHost);
    }

    @Override
    public final Animator createAnimator() {
        AnimatorSet set = new AnimatorSet();
        set.setInterpolator(new AccelerateDecelerateInterpolator());
        return set;
    }

    /**
     * Builds an integer animation from startRadius to endRadius over duration milliseconds with
     * the same easing; each frame goes to an AnimatorUpdateHandler holding this controller and the
     * given target.
     */
    public final ValueAnimator createValueAnimator(int startRadius, int endRadius, long duration, AnimationTarget listener) {
        ValueAnimator animator = ValueAnimator.ofInt(startRadius, endRadius);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.setDuration(duration);
        animator.addUpdateListener(new AnimatorUpdateHandler(1, this, listener));
        return animator;
    }

}
