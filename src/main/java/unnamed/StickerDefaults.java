package unnamed;

/**
 * Values the editor keeps from the last sticker edited, as starting values for the next: shadow
 * opacity, stroke (on, colour, size, opacity), the size of a frame slot's border picture, and the
 * app mode the editor was opened in.
 */
public final class StickerDefaults {

    public static int shadowOpacity = 100;
    public static boolean strokeEnabled;
    public static String strokeColor = "#ff000000";
    public static float strokeSize;
    public static int strokeOpacity = 100;
    public static float borderImageWidth;
    public static float borderImageHeight;
    public static int appMode;

    private StickerDefaults() {
    }
}
