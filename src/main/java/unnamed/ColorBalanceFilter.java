package unnamed;

/**
 * Colour balance filter parameters of the effect panel: shadows, midtones and highlights shifts (RGB arrays) and whether luminance is kept.
 */
public class ColorBalanceFilter extends FilterParameters {
    public float[] shadows = new float[]{0f, 0f, 0f};
    public int shadowsLocation = 0;
    public float[] midtones = new float[]{0f, 0f, 0f};
    public int midtonesLocation = 1;
    public float[] highlights = new float[]{0f, 0f, 0f};
    public int highlightsLocation = 2;
    public boolean preserveLuminance = true;
    public int preserveLuminanceLocation = 3;
}
