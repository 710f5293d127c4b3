/*
 * Builds a 350 ms accelerate-decelerate ValueAnimator for an AnimationTarget2. The animators
 * differ only in the code given to AnimationUpdateListener: 0 for animationType 0, 7 for type 1
 * and 8 for any other type. createColorHolder supplies ARGB-blended colour values between
 * colorStart and colorEnd, and seek moves the inherited animator to a fraction of the inherited
 * duration.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

public class PulseAnimator extends AnimatorController {

    public int colorStart;
    public int colorEnd;

    public ValueProvider valueProvider;

    public final int animationType;

    /**
     * Only this constructor sets valueProvider; the two-argument one leaves it null.
     */
    public PulseAnimator(AnimationTarget2 target) {
        super(target);
        animationType = 0;
        valueProvider = new DefaultValueProvider();
    }

    public PulseAnimator(AnimationTarget2 target, int animationType) {
        super(target);
        this.animationType = animationType;
    }

    @Override
    public Animator createAnimator() {
        // case 0 is written after default, but a switch matches by value, so type 0 still reaches
        // createDefault.
        switch (animationType) {
            case 1: {
                ValueAnimator animator = new ValueAnimator();
                animator.setDuration(350);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(new AnimationUpdateListener(this, 7));
                return animator;
            }
            default: {
                ValueAnimator animator = new ValueAnimator();
                animator.setDuration(350);
                animator.setInterpolator(new AccelerateDecelerateInterpolator());
                animator.addUpdateListener(new AnimationUpdateListener(this, 8));
                return animator;
            }
            case 0:
                return createDefault();
        }
    }

    public ValueAnimator createDefault() {
        ValueAnimator animator = new ValueAnimator();
        animator.setDuration(350);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new AnimationUpdateListener(this, 0));
        return animator;
    }

    /**
     * inverse true runs from colorStart to colorEnd under "ANIMATION_COLOR_REVERSE", and false
     * runs from colorEnd to colorStart under "ANIMATION_COLOR"; ArgbEvaluator blends each channel
     * separately, which plain int interpolation would not.
     */
    public PropertyValuesHolder createColorHolder(boolean inverse) {
        int color1, color2;
        String prop;
        if (inverse) {
            color1 = colorStart;
            color2 = colorEnd;
            prop = "ANIMATION_COLOR_REVERSE";
        } else {
            color1 = colorEnd;
            color2 = colorStart;
            prop = "ANIMATION_COLOR";
        }
        PropertyValuesHolder holder = PropertyValuesHolder.ofInt(prop, color1, color2);
        holder.setEvaluator(new ArgbEvaluator());
        return holder;
    }

    public AnimatorController seek(float seek) {
        if (animator != null) {
            // The fraction is scaled by the duration, e.g. 0.5 with a duration of 350 gives 175;
            // the play time is set only once the animator has values, and the controller is
            // returned for chaining.
            long value = (long) (seek * duration);
            if (((ValueAnimator) animator).getValues() != null
                    && ((ValueAnimator) animator).getValues().length > 0) {
                ((ValueAnimator) animator).setCurrentPlayTime(value);
            }
        }
        return this;
    }
}
