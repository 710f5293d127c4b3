/*
 * Process-wide holder, reached through getInstance, of the font picker's settings, server
 * endpoints and download state. downloadFonts takes a list of FontInfo, counts fonts already in
 * the cache folder as done at once and queues a download request for each of the others.
 * updateDownloadCounter tallies results; once a batch completes it merges the ready fonts into the
 * stored font JSON through mergeDownloadedFonts and notifies the LoadCallback. syncDeletedFonts
 * posts the last deleted-font sync time to apiUrl with a bearer token. Counters, lists and the
 * callback are shared fields, so a second downloadFonts call while one is running resets the state
 * the first batch is using.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talrono.obfontpicker.ui.activity.ObFontBaseFragmentActivity;
import com.ui.BusinessCardApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public final class FontConfigManager {

    private static final String TAG = "ObFontConfigManager";
    /**
     * Created and filled with its defaults on the first getInstance call.
     */
    public static FontConfigManager INSTANCE = null;
    /**
     * Starts true; FontFamilyAdapter hides every pro label while it stays set.
     */
    public boolean isFirstLaunch;
    public AssetManager assetManager;
    public Gson gson;
    public String authToken;
    public String userId;
    public String deviceId;
    public String apiUrl;
    public String languageCode;
    public String countryCode;
    public String appVersion;
    public int statusCode;
    public String brandName;
    public int pageSize;
    public Boolean isPremium;
    public Boolean isLoggedIn;
    public int pageCount;
    public int currentPage;
    public int retryCount;

    /**
     * Per-batch counters reset by downloadFonts; totalCount is the batch size, and the batch ends
     * when downloadedCount or failedCount reaches it.
     */
    public int downloadedCount;
    public int totalCount;
    public int failedCount;
    /**
     * The FontInfo batch given to downloadFonts; downloadedFonts collects those available locally
     * and is what mergeDownloadedFonts reads.
     */
    public ArrayList fontList;
    public ObFontRepository fontRepository;
    public ArrayList downloadedFonts;
    public FileStorage fontCacheHelper;
    public boolean isSyncing;
    public String errorMessage;

    public boolean isFontSyncEnabled;
    public String userName;

    public static String fontDirPath = "";
    /**
     * Font files are stored at fontCacheFolder + "/" + file name, and mergeDownloadedFonts
     * rewrites font URLs to point at that path.
     */
    public static String fontCacheFolder = "";

    public BusinessCardApplication application;
    /**
     * LoadCallback of the current batch, stored as Object and cast back whenever it is notified.
     */
    public Object callback;

    // Server endpoints and screen resources set by the Application.
    public String guestLoginUrl;
    public String allFontsUrl;
    public String searchTagUrl;
    public String searchCatalogUrl;
    public String catalogsByTypeUrl;
    /** Sub-category of the font catalogues on the server. */
    public int subCategoryId;
    public int backIconResId;
    public int toolbarTitleResId;

    /** Opens the font picker's preferences (sync times, saved catalogue). */
    public final void initPreferences(Context context) {
        // loadSession skips restoring while these preferences are absent, and syncDeletedFonts
        // reads them directly, so this must run first.
        SyncManager.getInstance().init(context);
    }

    /** Restores the session token saved by an earlier run, when none is set. */
    public final void loadSession() {
        SyncManager syncManager = SyncManager.getInstance();
        // A token already set wins; the stored value only replaces a null or empty one, and a
        // missing key yields an empty string.
        if ((authToken == null || authToken.isEmpty()) && syncManager.prefs != null) {
            authToken = syncManager.prefs.getString("ob_font_session_token", "");
        }
    }

    public static FontConfigManager getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new FontConfigManager();

            INSTANCE.authToken = "";
            INSTANCE.userId = "";
            INSTANCE.deviceId = "";
            INSTANCE.apiUrl = "";
            INSTANCE.languageCode = "";
            INSTANCE.countryCode = "";
            INSTANCE.appVersion = "";
            INSTANCE.statusCode = 0;
            INSTANCE.brandName = "";
            INSTANCE.pageSize = 1;
            // The chained assignment sets both flags to Boolean.FALSE.
            INSTANCE.isLoggedIn = INSTANCE.isPremium = false;

            INSTANCE.pageCount = 0;
            INSTANCE.currentPage = 0;
            INSTANCE.retryCount = 0;
            INSTANCE.isFirstLaunch = true;

            INSTANCE.downloadedCount = 0;
            INSTANCE.totalCount = 0;
            INSTANCE.failedCount = 0;

            INSTANCE.fontList = new ArrayList();
            INSTANCE.downloadedFonts = new ArrayList();

            new ArrayList();
            new ArrayList();
            new ArrayList();
            new ArrayList();

            INSTANCE.errorMessage = "";
            INSTANCE.isSyncing = false;

            INSTANCE.isFontSyncEnabled = false;
            INSTANCE.userName = "";
        }
        return INSTANCE;
    }


    public static void openSignupFragment(Activity activity) {
        // The fragment host is started, with EXTRA_FRAGMENT_SIGNUP set to 2, only when
        // FontUtils.isActivityValid accepts the activity.
        if (FontUtils.isActivityValid(activity)) {
            Intent intent = new Intent(activity, ObFontBaseFragmentActivity.class);
            intent.putExtra("EXTRA_FRAGMENT_SIGNUP", 2);
            activity.startActivity(intent);
        }
    }


    public final void downloadFonts(ArrayList arrayList, LoadCallback callback) {
        // The file helper is built lazily from application, so application must be set before the
        // first download.
        if (fontCacheHelper == null)
            fontCacheHelper = new FileStorage(application);
        // The input is copied into fontList after both lists are cleared, so the previous batch's
        // state is dropped and the caller's list is not kept.
        downloadedFonts.clear();
        fontList.clear();
        fontList.addAll(arrayList);
        this.callback = callback;

        // Makes sure the cache folder exists before any file check or download; the result is only
        // logged.
        boolean fontCacheDir = fontCacheHelper.ensureDirectory(fontCacheFolder);
        LogUtils.debug(TAG, "Font Cache Folder Path  : " + fontCacheFolder + " IS CREATE : " + fontCacheDir);

        // Check FontFamily Have content.
        if (fontList.size() > 0) {
            downloadedCount = 0;
            failedCount = 0;
            // Example: three fonts with one already cached give totalCount 3 and downloadedCount 1
            // right after the loop, with two requests still pending.
            totalCount = fontList.size();
            errorMessage = "";
            FontDownload customVolleyRequest;
            String fontFileName;
            boolean fileAlreadyExist;
            String fontUrl;
            for (Iterator fontItem = fontList.iterator(); fontItem.hasNext(); ) {
                FontInfo fontInfo = (FontInfo) fontItem.next();
                String fontDownloadUrl = fontInfo.getFontUrl();
                int timeOut = FontUtils.defaultTimeout;
                // Only spaces are encoded, as %20; no other characters in the URL are escaped.
                fontUrl = fontDownloadUrl.replace(" ", "%20");
                fontFileName = fontInfo.getFontFile();
                fileAlreadyExist = fontCacheHelper.fileExists(fontCacheFolder + "/" + fontFileName);
                LogUtils.debug(TAG, "Font URL : " + fontUrl);
                LogUtils.debug(TAG, "Font File Name : " + fontFileName);
                LogUtils.debug(TAG, "Saved File Exist ? " + fileAlreadyExist);
                if (!fileAlreadyExist) {
                    // Missing files are fetched by a request built for this URL, folder and file
                    // name; its result goes to the subscribed ImageLoader, which is given this
                    // manager, the file name, the FontInfo and the URL.
                    customVolleyRequest = CommonUtils.createRequest(fontUrl, fontCacheFolder, fontFileName).build();
                    customVolleyRequest.errorListener = new ObFontPermissionErrorListener(15);
                    customVolleyRequest.subscribe(new ImageLoader(this, fontFileName, fontInfo, fontUrl));
                } else {
                    LogUtils.debug(TAG, " Font Already Exist " + FontUtils.toFileUri(fontCacheFolder + "/" + fontFileName));
                    // A cached font counts as done immediately, so a batch that is entirely cached
                    // completes inside this loop.
                    downloadedFonts.add(fontInfo);
                    updateDownloadCounter(true);
                }
            }
        } else if (this.callback != null) {
            // An empty list reports failure at once with an empty message and then calls
            // onLoadStarted, the same order the failure path of updateDownloadCounter uses.
            LogUtils.debug(TAG, "downloadJsonFont: onError");
            ((LoadCallback) this.callback).onLoadFailed("");
            ((LoadCallback) this.callback).onLoadStarted();
        }
    }


    public final AssetManager getAssetManager(Context context) {
        // The first context's AssetManager is kept; later calls ignore their context.
        if (assetManager == null) {
            assetManager = context.getAssets();
        }
        return assetManager;
    }


    public final Gson getGson() {
        if (gson == null) {
            // Built once; only fields marked @Expose are read or written, and NaN or infinite
            // floats are serialized instead of raising an error.
            gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().serializeSpecialFloatingPointValues().create();
        }
        return gson;
    }

    public final void syncDeletedFonts() {
        String apiName = FontConfigManager.getInstance().apiUrl;
        String token = FontConfigManager.getInstance().authToken;
        // Does nothing without a session token, so loadSession or a login must have set authToken
        // first.
        if (token != null && token.length() != 0) {
            DeletedFontRequest deletedFontRequest = new DeletedFontRequest();
            // Sends "0" when no earlier deleted-font sync time is stored.
            deletedFontRequest.setLastSyncTime(SyncManager.getInstance().prefs.getString("ob_deleted_font_sync_time", "0"));
            String reqContent = getGson().toJson(deletedFontRequest, DeletedFontRequest.class);
            LogUtils.verbose(TAG, "API_TO_CALL: " + apiName + "\tRequest: \n" + reqContent);
            HashMap headers = new HashMap();
            headers.put("Authorization", "Bearer " + token);
            // The reply is parsed as DeletedFontResponse and passed to success or error listeners
            // that hold this manager.
            Request request = new ApiRequest(apiName, reqContent, DeletedFontResponse.class, headers, new DeletedFontSuccessListener(this), new DeletedFontErrorListener(this));
            // The request is only queued when FontUtils.isActivityValid accepts the application
            // object.
            if (FontUtils.isActivityValid(application)) {
                request.setShouldCache(false);
                // No response caching, a 60-second timeout, one retry and a backoff multiplier of
                // 1.
                request.setRetryPolicy(new DefaultRetryPolicy(60000, 1, 1.0F));
                RequestQueueHolder.getInstance(application.getApplicationContext()).addRequest(request);
            }
        }
    }

    public final void updateDownloadCounter(boolean isStart) {
        // With isStart true the call counts a success, and the batch completes when
        // downloadedCount reaches totalCount.
        if (isStart) {
            ++downloadedCount;
            if (totalCount == downloadedCount) {
                LogUtils.verbose(TAG, "FontFamily Downloading Completed.");

                // The stored font JSON is merged before onLoadFinished fires, so the listener sees
                // the updated catalogue.
                mergeDownloadedFonts();
                if (callback != null) {
                    ((LoadCallback) callback).onLoadFinished();
                }
            }
        }

        ++failedCount;
        // The failure callback fires only when failedCount equals totalCount while not every font
        // was downloaded; example: totalCount 2 and two calls with isStart false give failedCount
        // 2 and downloadedCount 0, so onLoadFailed receives errorMessage.
        if (failedCount == totalCount && totalCount != downloadedCount) {
            if (callback != null) {
                LogUtils.verbose(TAG, "updateDownloadCounter: onError");
                mergeDownloadedFonts();
                ((LoadCallback) callback).onLoadFailed(errorMessage);
                ((LoadCallback) callback).onLoadStarted();
            }
        }
    }

    public final void mergeDownloadedFonts() {
        SyncManager syncManager = SyncManager.getInstance();
        String content = syncManager.loadFontData();
        Gson gson = getGson();
        // The stored font JSON comes from SyncManager; nothing is merged or saved unless it parses
        // with at least one font family.
        DataResponse dataResponse = gson.fromJson(content, DataResponse.class);
        if (dataResponse != null && dataResponse.getData() != null && dataResponse.getData().getFontFamily() != null && BundleUtils.countFontFamilies(dataResponse) > 0) {
            ArrayList<FontInfo> featuredFontList = new ArrayList<>();
            if (downloadedFonts != null && downloadedFonts.size() > 0) {
                for (FontInfo featuredFont : (ArrayList<FontInfo>) downloadedFonts) {
                    // Fonts without a URL are left out; the others have their URL replaced by the
                    // file URI of the cached copy, which changes the FontInfo objects held in
                    // downloadedFonts.
                    if (featuredFont.getFontUrl() != null && !featuredFont.getFontUrl().equals("")) {
                        String fontFile = featuredFont.getFontFile();
                        featuredFont.setFontUrl(FontUtils.toFileUri(fontCacheFolder + "/" + fontFile));
                        featuredFontList.add(featuredFont);
                    }
                }
            }

            // Catalog 17122018 collects the downloaded fonts; it is created when missing.
            Iterator<FontCatalog> iterator = dataResponse.getData().getFontFamily().iterator();
            // Scans the families for catalogue 17122018; reaching the end without finding it
            // appends a new free catalogue named Text that holds all collected fonts.
            while (true) {
                if (!iterator.hasNext()) {
                    FontCatalog featuredFontFamily = new FontCatalog();
                    featuredFontFamily.setCatalogId(17122018);
                    featuredFontFamily.setName("Text");
                    featuredFontFamily.setIsFree(1);
                    featuredFontFamily.setIsOffline(0);
                    featuredFontFamily.setFontList(featuredFontList);
                    dataResponse.getData().getFontFamily().add(featuredFontFamily);
                    break;
                }

                FontCatalog featuredFontFamily = iterator.next();
                if (featuredFontFamily.getCatalogId().intValue() != 17122018) {
                    continue;
                }

                // Each downloaded font whose file name is not already in the catalogue is inserted
                // at the front; with existing [a] and downloads [b, c] the list becomes [c, b, a].
                nextFont:
                for (FontInfo featuredFont : featuredFontList) {
                    for (FontInfo ff : featuredFontFamily.getFontList()) {
                        if (featuredFont.getFontFile().equals(ff.getFontFile())) {
                            continue nextFont;
                        }
                    }
                    featuredFontFamily.getFontList().add(0, featuredFont);
                    SyncManager.getInstance().saveFontData(gson.toJson(dataResponse));
                }
                break;
            }

            // Writes the merged JSON back whether the catalogue was found or newly created.
            SyncManager.getInstance().saveFontData(gson.toJson(dataResponse));
        }
    }

}
