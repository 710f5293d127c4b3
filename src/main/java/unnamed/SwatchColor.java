package unnamed;

/** One colour of an image's palette: its RGB value and how many sampled pixels it covers. */
public class SwatchColor {
    public final int rgb;
    public final int population;

    public SwatchColor(int rgb, int population) {
        this.rgb = rgb;
        this.population = population;
    }
}
