package unnamed;

import android.animation.ValueAnimator;

/**
 * A fade that can be sent back to 0 (TaskRunner kind 18). state: 0 idle, 1 running forward,
 * 2 holding at the end, 3 running back.
 */
public class AnimatorTask {
    public final ValueAnimator animator;
    public int state;

    public AnimatorTask(ValueAnimator animator) {
        this.animator = animator;
    }
}
