/*
 * Float keyframe animation: getValue and getCurrentValue both go through interpolateValue, which
 * lets valueCallback supply the result and otherwise interpolates between the keyframe's
 * endpoints, caching their unboxed floats on the keyframe.
 */
package unnamed;

import java.util.List;

public final class KeyframeFloatAnimation extends KeyframeAnimation {

    public KeyframeFloatAnimation(List list) {
        super(list);
    }

    @Override
    public final Object getValue(Keyframe keyframe, float progress) {
        return interpolateValue(keyframe, progress);
    }

    public final float getCurrentValue() {
        // Uses the animation's current keyframe and interpolated progress.
        return interpolateValue(getCurrentKeyframe(), getInterpolatedProgress());
    }

    public final float interpolateValue(Keyframe keyframe, float progress) {
        Object start = keyframe.startValue;
        // Both endpoint objects are required; a missing one throws IllegalStateException before
        // the callback is consulted.
        if (start == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }
        ValueModifier modifier = this.valueCallback;
        if (modifier != null) {
            // A null callback result falls through to the built-in interpolation.
            Float result = (Float) modifier.resolveValue(keyframe.startFrame, (float) keyframe.endFrame, (Float) start, (Float) keyframe.endValue, progress, getEndProgress(), this.progress);
            if (result != null) {
                return result.floatValue();
            }
        }
        // -3.9876458E6f marks a cached value that has not been unboxed yet
        float startValue = (float) keyframe.startValueFloat;
        if (startValue == -3.9876458E6f) {
            startValue = ((Float) start).floatValue();
            keyframe.startValueFloat = startValue;
        }
        // The end value is cached the same way, so later frames skip unboxing.
        float endValue = keyframe.endValueFloat;
        if (endValue == -3.9876458E6f) {
            start = keyframe.endValue;
            endValue = ((Float) start).floatValue();
            keyframe.endValueFloat = endValue;
        }
        return MathHelper.lerp(startValue, endValue, progress);
    }
}
