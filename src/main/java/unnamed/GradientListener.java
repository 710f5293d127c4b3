package unnamed;

/**
 * Receives the gradient a person made in the gradient picker, with 1 when it may be used freely
 * (0 when it needs Pro). The implementing classes name the callback differently, so each name is
 * a default method that hands on to the next one: the picker calls applyGradient and reaches
 * whichever of these names the listener overrides.
 */
public interface GradientListener {
    default void applyGradient(GradientInfo gradientInfo, int isFree) {
        onApplyGradient(gradientInfo, isFree);
    }

    default void onApplyGradient(GradientInfo gradientInfo, int isFree) {
        onGradientChanged(gradientInfo, isFree);
    }

    default void onGradientChanged(GradientInfo gradientInfo, int isFree) {
        onGradientColorPicked(gradientInfo, isFree);
    }

    default void onGradientColorPicked(GradientInfo gradientInfo, int isFree) {
    }
}
