/*
 * Holds the app's server endpoint URLs, asset base URLs and fixed numeric settings as static
 * fields. The static block builds each endpoint once, when the class first loads, by joining
 * DisplayUtils.serverUrl with a method name through TextHelper.concat. The server address and the
 * asset base from AppSettings must therefore already be set by then, and later changes to them are
 * not picked up. Most fields are final, but the int indices, isEnabledByDefault and the two asset
 * base URLs are plain statics that any code can reassign.
 */
package unnamed;

public abstract class ApiConstants {
    public static final String
            getCorruptedFontListUrl,
            getSearchTagBySubCategoryIdUrl,
            searchCatalogBySubCategoryIdUrl,
            doLoginForGuestUrl,
            getJsonSampleDataUrl,
            getDeletedJsonIdUrl,
            getDeletedCatalogIdUrl,
            getJsonDataUrl,
            getJsonDataAltUrl,
            getCatalogBySubCategoryIdUrl,
            getImagesByCatalogIdV3Url,
            getCatalogBySubCategoryIdWithLastSyncTimeUrl,
            getTemplateWithCatalogsUrl,
            getCatalogsByTypeInWebpUrl,
            getAllFontsByCatalogIdUrl,
            getContentByCatalogIdUrl,
            getImagesByCatalogIdUrl,
            getBlogContentByIdForUserUrl,
            getBlogListByUserUrl,
            searchNormalImagesForFlyerUrl,
            getServerTimeUrl,
            searchCardsBySubCategoryIdUrl,
            getSearchTagBySubCategoryIdV2Url,
            baseImageUrl,
            transparentColor;

    /**
     * Boxed Integer constants; requestTimeoutMillis works out to 60 * 1000 = 60000 ms, one minute.
     */
    public static final Integer
            requestTimeoutMillis = 60 * 1000,
            minSelectionCount = 1,
            maxSelectionCount = 1,
            zeroValue = 0,
            defaultMaskFlags = 257;

    public static final int
            apiVersion = 1,
            thumbnailSize = 8,
            cacheLevel = 2,
            maxItemsPerRequest = 10,
            retryLimit = 15,
            maxItemsPerPage = 10,
            maskFlags = 257;

    /**
     * These are not final, so any code can reassign these shared defaults at runtime.
     */
    public static int
            invalidIndex = -2,
            noSelectionIndex = -1,
            offsetDefault = 0,
            pageSizeDefault = 0;

    public static final Boolean
            flagDisabled = false;
    public static boolean isEnabledByDefault = false;
    public static String
            resourceBaseUrl,
            fontsBaseUrl;

    static {

        // The server URL is read once here, and every endpoint below is prefixed with its value as
        // it stood at class-load time.
        String mainServerUrl = DisplayUtils.serverUrl;

        getCorruptedFontListUrl =
                TextHelper.concat(mainServerUrl, "getCorruptedFontList");

        getSearchTagBySubCategoryIdUrl =
                TextHelper.concat(mainServerUrl, "getSearchTagBySubCategoryId");

        searchCatalogBySubCategoryIdUrl =
                TextHelper.concat(mainServerUrl, "searchCatalogBySubCategoryId");

        // An empty asset base stays empty, so an unset base yields an empty string rather than a
        // bare resource/ path. Otherwise the suffix is appended with no separator added, so a base
        // ending in a slash gives base/resource/. The same rule builds fontsBaseUrl below.
        resourceBaseUrl =
                AppSettings.getListInstance().getAssetBaseUrl().isEmpty() ? "" : AppSettings.getListInstance().getAssetBaseUrl() + "resource/";

        fontsBaseUrl =
                AppSettings.getListInstance().getAssetBaseUrl().isEmpty() ? "" : AppSettings.getListInstance().getAssetBaseUrl() + "fonts/";

        doLoginForGuestUrl =
                TextHelper.concat(mainServerUrl, "doLoginForGuest");

        getJsonSampleDataUrl =
                TextHelper.concat(mainServerUrl, "getJsonSampleDataWithLastSyncTime_webp_v3");

        getDeletedJsonIdUrl =
                TextHelper.concat(mainServerUrl, "getDeletedJsonId");

        getDeletedCatalogIdUrl =
                TextHelper.concat(mainServerUrl, "getDeletedCatalogId");

        getJsonDataUrl =
                TextHelper.concat(mainServerUrl, "getJsonData");

        // This is built from the same getJsonData method name as getJsonDataUrl, so the two fields
        // hold equal strings.
        getJsonDataAltUrl =
                TextHelper.concat(mainServerUrl, "getJsonData");

        getCatalogBySubCategoryIdUrl =
                TextHelper.concat(mainServerUrl, "getCatalogBySubCategoryId");

        getImagesByCatalogIdV3Url =
                TextHelper.concat(mainServerUrl, "getImagesByCatalogIdV3");

        getCatalogBySubCategoryIdWithLastSyncTimeUrl =
                TextHelper.concat(mainServerUrl, "getCatalogBySubCategoryIdWithLastSyncTime");

        getTemplateWithCatalogsUrl =
                TextHelper.concat(mainServerUrl, "getTemplateWithCatalogs");

        getCatalogsByTypeInWebpUrl =
                TextHelper.concat(mainServerUrl, "getCatalogsByTypeInWebp");

        getAllFontsByCatalogIdUrl =
                TextHelper.concat(mainServerUrl, "getAllFontsByCatalogId");

        getContentByCatalogIdUrl =
                TextHelper.concat(mainServerUrl, "getContentByCatalogId");

        getImagesByCatalogIdUrl =
                TextHelper.concat(mainServerUrl, "getImagesByCatalogId");

        getBlogContentByIdForUserUrl =
                TextHelper.concat(mainServerUrl, "getBlogContentByIdForUser");

        getBlogListByUserUrl =
                TextHelper.concat(mainServerUrl, "getBlogListByUser");

        searchNormalImagesForFlyerUrl =
                TextHelper.concat(mainServerUrl, "searchNormalImagesBySubCategoryIdForFlyer");

        getServerTimeUrl =
                TextHelper.concat(mainServerUrl, "getServerTime");

        searchCardsBySubCategoryIdUrl =
                TextHelper.concat(mainServerUrl, "searchCardsBySubCategoryId");

        // This is built from the same method name as getSearchTagBySubCategoryIdUrl, so both
        // fields hold equal strings.
        getSearchTagBySubCategoryIdV2Url =
                TextHelper.concat(mainServerUrl, "getSearchTagBySubCategoryId");

        // Copied from DisplayUtils at class load rather than derived from the server URL.
        baseImageUrl = DisplayUtils.imageBaseUrl;

        // Eight hex digits in #AARRGGBB form with a zero alpha byte.
        transparentColor = "#00000000";
    }
}
