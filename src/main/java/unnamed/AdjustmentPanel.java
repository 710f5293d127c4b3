package unnamed;

/**
 * Sphere refraction filter parameters of the effect panel: radius (firstValue) and refractive index (secondValue).
 */
public class AdjustmentPanel extends FilterParameters {
    public float firstValue;
    public int firstValueLocation = 0;
    public float secondValue;
    public int secondValueLocation = 1;
}
