package unnamed;

/** Brush defaults of the drawing page: alphaScale turns an opacity percentage into alpha (0..255). */
public final class BrushDefaults {
    public static float alphaScale = 255f / 100f;

    private BrushDefaults() {
    }
}
