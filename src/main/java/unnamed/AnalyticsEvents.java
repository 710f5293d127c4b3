package unnamed;

/** Resets of the shared analytics context (AnalyticsParams) before a new user action fills it. */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    /** Clears the values one create-your-own or template choice sets, so none leaks into the next. */
    public static void clearParams() {
        AnalyticsParams.ratioName = "";
        AnalyticsParams.category = "";
        AnalyticsParams.clickFrom = "";
        AnalyticsParams.designType = "";
        AnalyticsParams.canvasSize = "";
        AnalyticsParams.customSizeText = "";
        AnalyticsParams.createMode = "";
        AnalyticsParams.categoryName = "";
        AnalyticsParams.tapFrom = "";
        AnalyticsParams.templateId = "";
        AnalyticsParams.templateName = "";
        AnalyticsParams.isProTemplate = "";
        AnalyticsParams.templateTapFrom = "";
        AnalyticsParams.templateType = "";
        AnalyticsParams.templateCategoryName = "";
        AnalyticsParams.templateSearchText = "";
    }
}
