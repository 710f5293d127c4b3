package unnamed;

/**
 * Supplies an animated property's value in place of its keyframes (set on a KeyframeAnimation as
 * valueCallback). By default it gives the fixed value; a subclass may work one out from the
 * frame data. A null result means the keyframes' own value is used.
 */
public class FrameValueCallback {
    public Object value;

    public FrameValueCallback() {
    }

    public FrameValueCallback(Object value) {
        this.value = value;
    }

    /**
     * The value for the current frame: the keyframe's frame range (endFrame null: open end), its
     * start and end values, the linear and interpolated progress within it, and the progress of
     * the whole animation.
     */
    public Object getValue(float startFrame, Float endFrame, Object startValue, Object endValue,
            float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
        return value;
    }
}
