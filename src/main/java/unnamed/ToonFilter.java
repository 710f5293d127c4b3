package unnamed;

/**
 * Toon filter parameters of the effect panel: the threshold value at valueLocation.
 */
public class ToonFilter extends FilterParameters {
    public float value;
    public int valueLocation = 0;
}
