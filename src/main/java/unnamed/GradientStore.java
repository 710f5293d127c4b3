package unnamed;

/**
 * Page background values the background panel shares between its pages: the blur of the
 * background (borderSize, 1 to 100, which BorderSizeFragment edits) and the zoom level of the
 * background border's texture (currentLevel, 1 to 5).
 */
public final class GradientStore {

    public static int borderSize = 1;
    public static int currentLevel = 1;

    private GradientStore() {
    }
}
