package unnamed;

/**
 * A gradient fill (colours as hex strings, type, angle, radius, free or Pro) that a picker hands
 * to the editor; the same data as the editor's GradientConfig.
 */
public class GradientColor extends GradientConfig {
    public GradientColor() {
        super();
    }
}
