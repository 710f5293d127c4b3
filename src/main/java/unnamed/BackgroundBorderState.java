package unnamed;

import android.util.Log;

/**
 * The editor's current background and border settings, shared by the background and border
 * panels: the fill (colour, gradient or texture with its intensity level 1 to 5), the border
 * (on or off, size, blur, colour, image), the selections in the panels' lists, and small log
 * helpers the picker screens use.
 */
public final class BackgroundBorderState {
    /** The intensity level panels start at, and the one given when a setting is reset. */
    public static final Integer DEFAULT = 1;
    public static final Integer defaultState = DEFAULT;

    /** Border on or off. */
    public static boolean enabled;
    public static boolean borderEnabled;
    /** Border colour (9999 means none: a gradient or texture is used instead). */
    public static Integer color = 9999;
    public static GradientConfig gradient;
    public static String colorTag = "";
    public static Integer intensity = DEFAULT;
    /** Border size level, 1 to 100 (the size slider's); below 0 until first set. */
    public static int blur = -1;
    /** Path of the border image, or null. */
    public static String image;
    public static int colorIndex = -1;
    public static int sizeLimit = 9999;
    public static String tag = "";
    public static int selectedIndex = -1;
    public static int selectedBorderPosition = -1;
    /** Border size slider position, 0 to 100. */
    public static int progress = 0;

    /** Background fill: texture (true) or solid colour (false). */
    public static boolean isTextureMode;
    /** The texture's colour or name when a texture is used. */
    public static String colorHex;
    /** Texture intensity level, 1 to 5. */
    public static Integer intensityLevel = DEFAULT;
    /** Background gradient picked in the gradient panel, or null. */
    public static GradientColor selectedGradient;
    /** Gradient shown as selected when the gradient dialog opens, or null. */
    public static GradientColor gradientColor;
    /** Intensity level passed with a picked gradient. */
    public static Integer borderMode = DEFAULT;

    private BackgroundBorderState() {
    }

    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    public static void logInfo(String tag, String message) {
        Log.i(tag, message);
    }

    public static void warning(String tag, String message) {
        Log.w(tag, message);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    public static void v(String tag, String message) {
        Log.v(tag, message);
    }
}
