package unnamed;

/** How confetti pieces turn while they fall: enabled, base speed and random spread. */
public class RotationSettings {
    public final boolean enabled;
    public final float speed;
    public final float variance;

    public RotationSettings() {
        this(true, 1f, 0.5f);
    }

    public RotationSettings(boolean enabled, float speed, float variance) {
        this.enabled = enabled;
        this.speed = speed;
        this.variance = variance;
    }
}
