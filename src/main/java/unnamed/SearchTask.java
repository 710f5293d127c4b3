package unnamed;

/**
 * Blend/lookup filter parameters of the effect panel: the mix value at valueLocation.
 */
public class SearchTask extends FilterParameters {
    public float value;
    public int valueLocation = 0;
}
