package unnamed;

/**
 * Vignette filter parameters of the effect panel: centre and the inner and outer radius of the dark edge.
 */
public class VignetteFilter extends FilterParameters {
    public android.graphics.PointF center = new android.graphics.PointF(0.5f, 0.5f);
    public float innerRadius = 0.3f;
    public float outerRadius = 0.75f;

    public void setCenter(android.graphics.PointF center) {
        this.center = center;
        setValues(0, new float[]{center.x, center.y});
    }

    public void setInnerRadius(float radius) {
        this.innerRadius = radius;
        setValue(radius, 1);
    }

    public void setOuterRadius(float radius) {
        this.outerRadius = radius;
        setValue(radius, 2);
    }
}
