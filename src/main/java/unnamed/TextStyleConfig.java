package unnamed;

/**
 * Text settings the editor keeps between panels: which stroke style is selected (one of the three
 * flags is 1) and the last text size chosen in pixels.
 */
public final class TextStyleConfig {

    public static int strokeStyleOneSelected = 1;
    public static int strokeStyleTwoSelected;
    public static int strokeStyleThreeSelected;
    public static float textSize;

    private TextStyleConfig() {
    }
}
