package unnamed;

/**
 * Swirl filter parameters of the effect panel: the swirl value at valueLocation.
 */
public class EffectPanel extends FilterParameters {
    public float value;
    public int valueLocation = 0;
}
