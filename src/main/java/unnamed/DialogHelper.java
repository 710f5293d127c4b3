package unnamed;

/**
 * Pixel spacing filter parameters of the effect panel (the spacing value).
 */
public class DialogHelper extends FilterParameters {
    public float spacing;

    /** The pixel spacing of the filter. */
    public void setSpacing(float spacing) {
        this.spacing = spacing;
        setValue(spacing, 0);
    }
}
