package unnamed;

import java.util.List;

/**
 * Settings of one confetti burst: launch angle and spread (degrees), speed range, damping, piece
 * sizes, colours and shapes, life time, fade-out, start point, delay, rotation and how it emits.
 * Immutable; copyWith makes a changed copy.
 */
public final class SpinConfig {
    public final int angle;
    public final int spread;
    public final float speed;
    public final float maxSpeed;
    public final float damping;
    public final List<StyleOption> sizes;
    public final List<Integer> colors;
    public final List<BoundsProvider> shapes;
    public final long timeToLive;
    public final boolean fadeOutEnabled;
    public final AnimationListener position;
    public final int delay;
    public final RotationSettings rotation;
    public final SpinCallback emitter;

    public SpinConfig(int angle, int spread, float speed, float maxSpeed, float damping, List<StyleOption> sizes,
                      List<Integer> colors, List<BoundsProvider> shapes, long timeToLive, boolean fadeOutEnabled,
                      AnimationListener position, int delay, RotationSettings rotation, SpinCallback emitter) {
        this.angle = angle;
        this.spread = spread;
        this.speed = speed;
        this.maxSpeed = maxSpeed;
        this.damping = damping;
        this.sizes = sizes;
        this.colors = colors;
        this.shapes = shapes;
        this.timeToLive = timeToLive;
        this.fadeOutEnabled = fadeOutEnabled;
        this.position = position;
        this.delay = delay;
        this.rotation = rotation;
        this.emitter = emitter;
    }

    /**
     * A copy of current with some fields replaced. Each set bit of keep keeps current's field
     * (bit 0 angle, 1 spread, 2 speed, 3 maxSpeed, 5 sizes, 6 colors, 7 shapes, 8 timeToLive,
     * 9 fadeOutEnabled, 10 position; the others are always kept). The one int argument is the new
     * angle or, when angle is kept, the new spread.
     */
    public static SpinConfig copyWith(SpinConfig current, int angleOrSpread, float speed, float maxSpeed,
                                      List<StyleOption> sizes, List colors, List<BoundsProvider> shapes,
                                      long timeToLive, boolean fadeOutEnabled, AnimationListener position, int keep) {
        return new SpinConfig(
                (keep & 1) != 0 ? current.angle : angleOrSpread,
                (keep & 2) != 0 ? current.spread : angleOrSpread,
                (keep & 4) != 0 ? current.speed : speed,
                (keep & 8) != 0 ? current.maxSpeed : maxSpeed,
                current.damping,
                (keep & 32) != 0 ? current.sizes : sizes,
                (keep & 64) != 0 ? current.colors : (List<Integer>) colors,
                (keep & 128) != 0 ? current.shapes : shapes,
                (keep & 256) != 0 ? current.timeToLive : timeToLive,
                (keep & 512) != 0 ? current.fadeOutEnabled : fadeOutEnabled,
                (keep & 1024) != 0 ? current.position : position,
                current.delay,
                current.rotation,
                current.emitter);
    }
}
