package unnamed;

/**
 * One keyframe of an animated value: the value at startFrame, the value it moves to by endFrame
 * (null endFrame: it holds to the end), and the frame range it covers as progress 0..1 of the
 * whole animation. The float fields cache unboxed values (-3.9876458E6f until filled).
 */
public class Keyframe {
    public static final float UNSET_FLOAT = -3.9876458E6f;

    public Object startValue;
    public Object endValue;
    public float startFrame;
    public Float endFrame;
    public float startValueFloat = UNSET_FLOAT;
    public float endValueFloat = UNSET_FLOAT;
    /** Frame range of the whole animation, used to turn frames into progress. */
    public float firstFrame;
    public float durationFrames = 1f;

    public Keyframe(Object startValue, Object endValue, float startFrame, Float endFrame) {
        this.startValue = startValue;
        this.endValue = endValue;
        this.startFrame = startFrame;
        this.endFrame = endFrame;
    }

    /** A keyframe that never changes its value. */
    public boolean isStatic() {
        return endValue == null || endValue.equals(startValue);
    }

    public float getStartProgress() {
        return durationFrames == 0f ? 0f : (startFrame - firstFrame) / durationFrames;
    }

    public float getEndProgress() {
        if (endFrame == null) {
            return 1f;
        }
        return durationFrames == 0f ? 1f : (endFrame - firstFrame) / durationFrames;
    }
}
