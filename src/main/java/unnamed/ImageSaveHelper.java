package unnamed;

/**
 * One-value picture filter of the effect panel (value at valueLocation); kind picks which filter (the editor makes kinds 0-9).
 */
public class ImageSaveHelper extends FilterParameters {
    public float value;
    public int valueLocation = 0;

    public ImageSaveHelper(int kind) {
        super(kind);
    }
}
