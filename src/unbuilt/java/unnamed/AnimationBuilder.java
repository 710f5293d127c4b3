/*
 * Builds an AnimatorSet with an accelerate-decelerate interpolator whose children are integer
 * ValueAnimators made by createValueAnimator. computeBounds derives a square of half-side distance
 * around (startX, startY). setProgress moves the inherited animator by hand, sharing elapsed time
 * across its children in order.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimationBuilder extends BaseAnimator {
  public final AnimationListener updateListener = new AnimationListener();
  public int startX;
  public int startY;
  public int distance;
  public boolean isActive;

  public AnimationBuilder(AnimationHost host) {
    super(host);
  }

  @Override
  public final Animator createAnimator() {
    AnimatorSet animSet = new AnimatorSet();
    animSet.setInterpolator(new AccelerateDecelerateInterpolator());
    return animSet;
  }

  public final Bounds computeBounds(boolean isForward) {
    int left, top, right, bottom;
    // Forward swaps the edges so left exceeds right: startX 100 and distance 20 give left 120,
    // right 80; backward gives left 80, right 120.
    if (isForward) {
      left = this.startX + this.distance;
      top = this.startY + this.distance;
      right = this.startX - this.distance;
      bottom = this.startY - this.distance;
    } else {
      left = this.startX - this.distance;
      top = this.startY - this.distance;
      right = this.startX + this.distance;
      bottom = this.startY + this.distance;
    }

    return new Bounds(left, top, right, bottom);
  }

  public final ValueAnimator createValueAnimator(
      final int start,
      final int end,
      long duration,
      final boolean vertical,
      final AnimationListener updateListener) {
    ValueAnimator animator = ValueAnimator.ofInt(start, end);
    animator.setInterpolator(new AccelerateDecelerateInterpolator());
    animator.setDuration(duration);

    // Each frame goes to an AnimationUpdateListener built from this builder, the given listener
    // and the vertical flag.
    animator.addUpdateListener(
        new AnimationUpdateListener(this, updateListener, vertical)
    );
    return animator;
  }

  public AnimationBuilder setProgress(float progress) {
    // Returns unchanged until the inherited animator exists.
    Animator animator = this.animator;
    if (animator == null) {
      return this;
    }

    // Progress is a fraction of the inherited duration: 0.5 with duration 400 gives 200.
    long progressTime = (long) (progress * this.duration);

    // Spread the elapsed time over the child animations in sequence.
    for (Animator anim : ((AnimatorSet) animator).getChildAnimations()) {
      // The casts require the animator to be an AnimatorSet and every child a ValueAnimator;
      // anything else throws ClassCastException.
      ValueAnimator valueAnim = (ValueAnimator) anim;
      long animDuration = valueAnim.getDuration();
      // Each child plays to the lesser of its length and the time left: with 200 left, children of
      // 150 and 150 go to 150 and 50, and any later child to 0.
      if (progressTime <= animDuration) {
        animDuration = progressTime;
      }
      valueAnim.setCurrentPlayTime(animDuration);
      progressTime -= animDuration;
    }
    return this;
  }
}
