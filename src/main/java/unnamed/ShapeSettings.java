package unnamed;

/**
 * Settings of the crop-to-shape feature, one instance for the app: where cropped images are
 * stored (storage, cropFolderPath), the content server addresses and catalogue ids the shape
 * list loads from, the session token it sends, whether shapes are unlocked for the user (a
 * purchase), and the crop screen that opened the list (fragment), which shows the paywall for a
 * locked shape. BusinessCardApplication fills it at start.
 */
public final class ShapeSettings {

    private static ShapeSettings instance;

    /** Folder the cropped shape images are written to. */
    public static String cropFolderPath = "";

    public FileStorage storage;
    public boolean isEnabled;
    public boolean loaded;
    public boolean isDebug;
    public String guestLoginUrl = "";
    public String contentUrl = "";
    public String imagesUrl = "";
    public int shapeSubCategoryId;
    public int patternCategoryId;
    public String sessionToken = "";
    /** Path of the last shape-cropped image, offered again when the list opens. */
    public String cropPath = "";
    /** The crop page that opened the shape list; null before one did. */
    public ShapeCropFragment fragment;
    /** The same crop page, as the shape list's adapter takes it for its selection. */
    public ShapeCropFragment owner;
    /** The user bought the ad-free / pro purchase. */
    public boolean purchasedAdFree;
    /** Every shape may be used, pro ones included (true after a purchase). */
    public boolean isUnlocked;

    private ShapeSettings() {
    }

    public static synchronized ShapeSettings getInstance() {
        if (instance == null) instance = new ShapeSettings();
        return instance;
    }
}
