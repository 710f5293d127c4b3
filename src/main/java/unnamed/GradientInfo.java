/*
 * Plain holder passed from the picker to a listener. The no-argument constructor leaves colorArray
 * null, the type linear (0), the angle 0 and the radius 100.
 */
package unnamed;

/**
 * A gradient as the gradient picker makes it: its colours (ARGB ints), type (0 linear, 1 radial,
 * 2 sweep), angle in degrees and radius.
 */
public class GradientInfo {
    private int[] colorArray;
    private int gradientType;
    private int angle;
    /**
     * 100 unless the four-argument constructor or setGradientRadius replaces it.
     */
    private float gradientRadius = 100f;

    public GradientInfo() {
    }

    public GradientInfo(int[] colorArray, int gradientType, int angle, float gradientRadius) {
        // Keeps the caller's array itself rather than a copy; the picker hands in a clone of its
        // own array for this reason.
        this.colorArray = colorArray;
        this.gradientType = gradientType;
        this.angle = angle;
        this.gradientRadius = gradientRadius;
    }

    public int[] getColorArray() {
        return colorArray;
    }

    public void setColorArray(int[] colorArray) {
        this.colorArray = colorArray;
    }

    public int getGradientType() {
        return gradientType;
    }

    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public float getGradientRadius() {
        return gradientRadius;
    }

    public void setGradientRadius(float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }
}
