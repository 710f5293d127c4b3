package unnamed;

/** A confetti burst ready to start on a ConfettiView, with the settings it was built from. */
public class Emitter {
    public final SpinConfig config;

    public Emitter(SpinConfig config) {
        this.config = config;
    }
}
