/*
 * Keeps one Animator built by the subclass's createAnimator and controls it: setDuration always
 * stores the new value but passes it on only to a ValueAnimator, and start runs the animator only
 * when it exists and is not already running.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;

public abstract class AnimatorController {
    public final AnimationTarget2 host;
    public Animator animator;
    public long duration = 350;

    public AnimatorController(AnimationTarget2 hostView) {
        this.host = hostView;
        // Called from the constructor, so createAnimator runs before any subclass field
        // initializers; host is already set here and duration is still 350.
        this.animator = createAnimator();
    }

    public abstract Animator createAnimator();

    public final void setDuration(long durationMs) {
        this.duration = durationMs;
        Animator anim = this.animator;
        if (anim instanceof ValueAnimator) {
            anim.setDuration(durationMs);
        }
    }

    public final void start() {
        Animator anim = this.animator;
        if (anim != null && !anim.isRunning()) {
            this.animator.start();
        }
    }
}
