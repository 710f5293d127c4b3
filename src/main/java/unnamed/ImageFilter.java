package unnamed;

/**
 * Dilation filter parameters of the effect panel: the radius, and kind (0 grey dilation, 1 RGB dilation).
 */
public class ImageFilter extends FilterParameters {
    public final int radius;

    public ImageFilter(int radius, int kind) {
        super(kind);
        this.radius = radius;
        setValue(radius, 0);
    }
}
