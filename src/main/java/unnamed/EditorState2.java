package unnamed;

/**
 * Editor state shared by the editor screen and its panels: what kind of element is selected (1
 * text, 2 image, 3 sticker) and which list row, the default underline and text type of new text,
 * the font last picked, the sticker type and pick for the catalogue, the picture picked for the
 * background (path or url), and a picked file waiting to be applied.
 */
public final class EditorState2 {

    public static int selectedElementType;
    public static int selectedIndex = -1;
    public static Boolean underlineDefault = false;
    public static int textType;
    public static String fontName = "";
    public static int stickerPick;
    public static int logoStickerType = 1;
    public static String selectedImagePath = "";
    public static String selectedImageUrl = "";
    public static String pendingPath = "";
    public static boolean pendingFlag;

    private EditorState2() {
    }
}
