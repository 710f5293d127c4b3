package unnamed;

/**
 * Two-colour picture filter of the effect panel (primary and secondary values); kind picks which filter.
 */
public class StickerHelper extends FilterParameters {
    public float primary;
    public int primaryLocation = 0;
    public float secondary;
    public int secondaryLocation = 1;

    public StickerHelper(int passes, int kind) {
        super(kind);
    }

    public StickerHelper(byte flag, int kind) {
        super(kind);
    }
}
