package unnamed;

import java.util.List;

/**
 * An animated value given by keyframes: at a progress it finds the keyframe that covers it and
 * takes the value from it. The base class holds each keyframe's start value (kind 1: a value
 * that does not change); subclasses interpolate within a keyframe.
 */
public class KeyframeAnimation extends BaseAnimation {
    public final List<Keyframe> keyframes;
    public final int kind;
    /** Optional callback that can replace the interpolated value. */
    public Object valueCallback;

    public KeyframeAnimation(List keyframes) {
        this(keyframes, 0);
    }

    public KeyframeAnimation(List keyframes, int kind) {
        this.keyframes = keyframes;
        this.kind = kind;
    }

    /** The keyframe that covers the current progress (the last one past the end). */
    public Keyframe getCurrentKeyframe() {
        if (keyframes.isEmpty()) {
            return null;
        }
        for (Keyframe keyframe : keyframes) {
            if (progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
                return keyframe;
            }
        }
        return progress < keyframes.get(0).getStartProgress() ? keyframes.get(0) : keyframes.get(keyframes.size() - 1);
    }

    /** Progress within the current keyframe, 0..1. */
    public float getInterpolatedProgress() {
        Keyframe keyframe = getCurrentKeyframe();
        if (keyframe == null || keyframe.isStatic()) {
            return 0f;
        }
        float start = keyframe.getStartProgress();
        float end = keyframe.getEndProgress();
        return end == start ? 0f : Math.max(0f, Math.min(1f, (progress - start) / (end - start)));
    }

    public float getEndProgress() {
        return keyframes.isEmpty() ? 1f : keyframes.get(keyframes.size() - 1).getEndProgress();
    }

    /** The value of keyframe at progress inside it; the base holds the start value. */
    public Object getValue(Keyframe keyframe, float keyframeProgress) {
        return keyframe.startValue;
    }

    @Override
    public Object getValue() {
        Keyframe keyframe = getCurrentKeyframe();
        return keyframe == null ? null : getValue(keyframe, getInterpolatedProgress());
    }
}
