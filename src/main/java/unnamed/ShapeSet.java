package unnamed;

/** The confetti size mix used unless a screen sets its own: small, medium and large pieces. */
public final class ShapeSet {
    public static final StyleOption[] DEFAULT = {StyleOption.FIRST, StyleOption.SECOND, StyleOption.THIRD};

    private ShapeSet() {
    }
}
