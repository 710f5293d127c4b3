package unnamed;

/**
 * One step of a two-step edge filter of the effect panel: its line weight.
 */
public class FilterStep extends FilterParameters {
    public float weight = 1.0f;

    public void setWeight(float weight) {
        this.weight = weight;
        setValue(weight, 0);
    }
}
