package unnamed;

/**
 * Defaults of the editor screen: the template category shown first and the colour mode a reset
 * background starts in (1 solid colour).
 */
public final class EditorConstants {
    public static final int DEFAULT_CATEGORY_ID = 0;
    public static final int DEFAULT_COLOR_MODE = 1;

    private EditorConstants() {
    }
}
