package unnamed;

/**
 * Sobel threshold filter parameters of the effect panel: the edge threshold value at valueLocation.
 */
public class ItemTouchListener extends FilterParameters {
    public float value;
    public int valueLocation = 0;
}
