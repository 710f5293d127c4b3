package unnamed;

/**
 * False-colour filter parameters of the effect panel: the colours array at colorsLocation.
 */
public class StickerHolder4 extends FilterParameters {
    public float[] colors = new float[0];
    public int colorsLocation = 0;
}
