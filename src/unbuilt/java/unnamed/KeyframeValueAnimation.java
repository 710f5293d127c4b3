/*
 * Produces the animated value for one keyframe at a given progress, choosing its path by the type
 * given at construction. Types 0 and 1 go through getIntValue and return an int; other types
 * return a KeyframeValue. When a ValueModifier is present it is asked first. In g its result is
 * returned as is, while in getIntValue it is used only when non-null. Otherwise the value is taken
 * from, or interpolated between, the keyframe's own start and end values.
 */
package unnamed;

import android.graphics.PointF;

import java.util.List;

public final class KeyframeValueAnimation extends OG {

    public final int type;

    public KeyframeValueAnimation(List list, int type) {
        super(list);
        this.type = type;
    }

    @Override
    public Object g(NG keyframe, float progress) {
        return switch (type) {
            case 0 -> this.getIntValue(keyframe, progress);
            case 1 -> this.getIntValue(keyframe, progress);
            default -> {
                ValueModifier valueCallback = this.e;
                if (valueCallback != null) {
                    final float startFrame = keyframe.g;
                    Float endFrame = keyframe.h;
                    // The modifier always receives a frame value, because a missing end frame
                    // becomes Float.MAX_VALUE.
                    if(endFrame == null){
                        endFrame = Float.MAX_VALUE;
                    }
                    final KeyframeValue startValue = (KeyframeValue) keyframe.b;
                    // A keyframe with no end value is handed to the modifier with the start value
                    // on both sides.
                    final KeyframeValue endValue = keyframe.c == null ? startValue : (KeyframeValue) keyframe.c;
                    float linearKeyframeProgress = this.d();
                    float progress2 = this.d;
                    // Whatever the modifier returns, null included, is the result. This path has
                    // no fallback.
                    yield (KeyframeValue) valueCallback.getValueInternal(
                            startFrame, endFrame, startValue, endValue, progress, linearKeyframeProgress, progress2);
                } else if (progress == 1.0F && keyframe.c != null) {
                    yield (KeyframeValue) keyframe.c;
                } else {
                    yield (KeyframeValue) keyframe.b;
                }
            }
        };

    }
    public int getIntValue(NG keyframe, float progress) {
        // Type 1 is not matched here and falls into the default branch.
        return switch (this.type) {
            case 0 -> {
                // Type 0 needs both values and throws otherwise, before the modifier is consulted.
                if (keyframe.b == null || keyframe.c == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                }
                ValueModifier valueCallback = this.e;
                if (valueCallback != null) {
                    // Unlike g, this path skips the modifier when the end frame is null. A null
                    // result from the modifier also falls through to interpolation.
                    if (keyframe.h != null) {
                        Integer value = (Integer) valueCallback.getValueInternal(
                                keyframe.g,
                                keyframe.h,
                                (Integer) keyframe.b,
                                (Integer) keyframe.c,
                                progress,
                                this.e(),
                                this.d);
                        if (value != null) {
                            yield value.intValue();
                        }
                    }
                }
                // Progress is clamped to 0..1 first, so a progress of 1.3 gives the end value.
                yield AssetReader.interpolate(
                        ValueUtils.clamp(progress, 0.0F, 1.0F), (Integer) keyframe.b, (Integer) keyframe.c);
            }
            default -> {
                if (keyframe.b == null) {
                    throw new IllegalStateException("Missing values for keyframe.");
                } else {
                    // 784923401 marks a cached value that has not been filled in yet
                    int endValue;
                    // With no end value, endValue comes from the cached start value, so the linear
                    // result below equals the start for any progress.
                    if (keyframe.c == null) {
                        if (keyframe.k == 784923401) {
                            keyframe.k = (Integer) keyframe.b;
                        }
                        endValue = keyframe.k;
                    } else {
                        if (keyframe.l == 784923401) {
                            keyframe.l = (Integer) keyframe.c;
                        }
                        endValue = keyframe.l;
                    }
                    ValueModifier valueCallback = this.e;
                    if (valueCallback != null) {
                        // Here the end frame is passed even when null, and a null result falls
                        // back to the linear formula.
                        final Integer val = (Integer) valueCallback.getValueInternal(
                                keyframe.g,
                                keyframe.h,
                                (Integer) keyframe.b,
                                endValue,
                                progress,
                                this.e(),
                                this.d);
                        if (val != null) {
                            yield val;
                        }
                    }
                    if (keyframe.k == 784923401) {
                        keyframe.k = (Integer) keyframe.b;
                    }
                    int startValue = keyframe.k;

                    PointF pointF = ValueUtils.point;
                    // The interpolation is linear and unclamped, and the cast truncates toward
                    // zero. For example, start 10, end 20 and progress 0.25 give 12.5, which
                    // becomes 12; progress 1.5 gives 25.
                    yield (int) (progress * (endValue - startValue) + startValue);
                }
            }
        };

    }
}
