package unnamed;

/**
 * One-value picture filter of the effect panel (value at valueLocation); kind picks which filter.
 */
public class PanelHost extends FilterParameters {
    public float value;
    public int valueLocation = 0;

    public PanelHost(int kind) {
        super(kind);
    }
}
