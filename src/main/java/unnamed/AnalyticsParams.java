package unnamed;

/**
 * Values of the current analytics context, shared between screens: the template last opened,
 * the export settings, the canvas size, where the user came from. Screens write them when the
 * user acts and the analytics events read them.
 */
public final class AnalyticsParams {

    // template opened
    public static String templateId = "";
    public static String templateName = "";
    public static String isProTemplate = "";
    public static String templateTapFrom = "";
    public static String templateType = "";
    public static String templateCategoryName = "";
    public static String templateSearchText = "";

    // home, search and create-your-own flows
    public static String menuName = "";
    public static String menuSource = "";
    public static String tapFrom = "";
    public static String categoryName = "";
    public static String searchText = "";
    public static String ratioName = "";
    public static String category = "";
    public static String clickFrom = "";
    public static String designType = "";
    public static String customSizeText = "";
    public static String createMode = "";
    public static String comeFrom = "";
    public static String flowName = "";
    public static String screenName = "";
    public static String sourceName = "";

    // editor and export
    public static String canvasSize = "";
    public static String ratio = "";
    public static String format = "";
    public static String quality = "";
    /** Index of the editor tool in use. */
    public static int currentTool = 0;

    // app session and paywall
    /** How the app was opened (notification, link, ...); empty when launched normally. */
    public static String appOpenFrom = "";
    /** True while the paywall was reached from the onboarding flow. */
    public static boolean isFromIntro = false;
    /** True while the common offer flow is shown. */
    public static boolean commonOfferFlow = false;

    private AnalyticsParams() {
    }
}
