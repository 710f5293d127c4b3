package unnamed;

/**
 * RGB filter parameters of the effect panel: red, green and blue factors at their uniform locations.
 */
public class FontManager2 extends FilterParameters {
    public float red = 1.0f;
    public int redLocation = 0;
    public float green = 1.0f;
    public int greenLocation = 1;
    public float blue = 1.0f;
    public int blueLocation = 2;
}
