/*
 * Sets up process-wide state when the application starts. At class load a native library is loaded
 * whose methods supply server addresses; onCreate then fills static folder names and category ids
 * and wires analytics, preferences, billing, sync, fonts, shapes, rate-us, remote config and
 * background-remover helpers, largely by assigning fields on shared singletons. Order matters: the
 * application context is stored first so helpers built later can reach it, and plain preferences
 * are moved into an encrypted store before the notification flag is written through the shared
 * settings editor. The static cache methods form a chain that preloads up to three trial images
 * from remote config in order (onboarding, then startup, then template-save), and a failed startup
 * load ends that chain.
 */
package com.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.google.gson.Gson;
import com.rollerbannermaker.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import unnamed.ActivityStateChecker;
import unnamed.AnalyticsManager;
import unnamed.ApiEndpoints;
import unnamed.AppLocaleLock;
import unnamed.AppLocaleManager;
import unnamed.AppLog;
import unnamed.AppSettings;
import unnamed.AppUtils;
import unnamed.ApplicationHolder;
import unnamed.AssetJsonCallback;
import unnamed.AssetJsonLoader;
import unnamed.BaseApplication;
import unnamed.BgRemoverManager;
import unnamed.BgRemoverPrefs;
import unnamed.BillingAction;
import unnamed.BillingManager;
import unnamed.CacheHolder;
import unnamed.CachePrefs;
import unnamed.CallbackRouter;
import unnamed.ConfigBundle;
import unnamed.ContentResolverHelper;
import unnamed.DatabaseHelper;
import unnamed.DataSource;
import unnamed.DataTarget;
import unnamed.DateFormatHolder;
import unnamed.DebugLog;
import unnamed.DisplayUtils;
import unnamed.DownloadResolver;
import androidx.security.crypto.EncryptedSharedPreferences;
import unnamed.FeatureFlags;
import unnamed.FileStorage;
import unnamed.FontConfigManager;
import unnamed.IconPickerSettings;
import unnamed.ImageLoadListener;
import unnamed.ImageLoader;
import unnamed.ImageLoaderBase;
import unnamed.LoadError;
import unnamed.LoadPriority;
import androidx.security.crypto.MasterKeys;
import unnamed.MediaResolver;
import unnamed.MixpanelTracker;
import unnamed.NotificationChecker;
import unnamed.NotificationPermissions;
import unnamed.ObBgRemoverStringIds;
import unnamed.ObFontBuildInfo;
import unnamed.ObFontStringIds;
import unnamed.Preconditions;
import unnamed.PurchaseSource;
import unnamed.RemoteConfig;
import unnamed.RemoteConfigManager;
import unnamed.RequestTarget;
import unnamed.ResourceReadyCallback;
import unnamed.ResourceUtils;
import unnamed.ResultHelper;
import unnamed.SessionFlags;
import unnamed.ShapeSettings;
import unnamed.SyncController;
import unnamed.TaskCompleteListener;
import unnamed.TrackerOptions;
import unnamed.TrackerOptionsBuilder;
import unnamed.VideoPlayerHolder;

/**
 * Every static folder, prefix and id field below starts at a placeholder value that onCreate
 * overwrites, so any code that reads them before onCreate has run sees the placeholders.
 */
public class BusinessCardApplication extends BaseApplication {

    /**
     * These native getters are implemented in the library loaded by the static block, which runs
     * when the class is initialised and so before onCreate calls them; calling one without that
     * library would throw UnsatisfiedLinkError.
     */
    public native String getBaseUrl();

    public native String getServiceName();

    public native String getBucketName();

    public native String getAdvBaseUrl();

    public native String getTutorialVideoUrl();

    public native String getVideoBucketName();

    static {
        // On Android this resolves to libserver_config.so; if it is absent, UnsatisfiedLinkError
        // is thrown here and the class cannot be initialised at all.
        System.loadLibrary("server_config");
        // Reading these statics makes their classes initialise together with the application
        AppLocaleLock localeLock = AppLocaleManager.localeLock;
        int fontBuildFlag = ObFontBuildInfo.flag;
    }
    /**
     * Placeholder "All" holds only until onCreate sets the root folder from the app name and the
     * mask, pattern and drawing folders from fixed names.
     */
    public static String ROOT_FOLDER = "All";
    public static String MASK_ROOT_FOLDER = "All";
    public static String PATTEN_ROOT_FOLDER = "All";
    public static String DRAWING_ROOT_FOLDER = "All";
    public static String PREFIX_SAVED_IMG = "AllImages";
    public static String PREFIX_MASK_IMG = "AllImages";
    public static String PREFIX_PATTEN_IMG = "AllImages";
    public static String PREFIX_DRAWING_IMG = "AllImages";
    /**
     * Unlike most folders here, this one and LINK_ROOT_FOLDER keep their declared value, because
     * onCreate never reassigns them.
     */
    public static String FOLDER_TEXTURE_IMAGE = "texture_image";
    /**
     * onCreate appends File.separator to this value, so after startup it reads "TempWatermark/",
     * and callers should append file names directly without adding another separator.
     */
    public static String FOLDER_SUCCESS_SCREEN_WATERMARK = "TempWatermark";
    public static String LINK_ROOT_FOLDER = "TempLinkImage";
    public static String UCROP_FOLDER = "All";
    public static String IMAGE_ERASER_FOLDER = "All";
    /**
     * These literals hold only until onCreate parses the bg_sub_cat_id, app_sub_cat_id and
     * frame_sub_cat_id string resources into them.
     */
    public static int BACKGROUND_SUB_CATEGORY_ID = 100;
    public static int STICKER_SUB_CATEGORY_ID = 95;
    public static int FRAME_SUB_CATEGORY_ID = 98;

    /**
     * Application context stored by onCreate. It is null until then, and getAppContext returns
     * exactly this field.
     */
    public static Context context;

    /**
     * Holds the sync controller that onCreate builds and starts, so it stays reachable from the
     * application.
     */
    private SyncController sync;

    private static final String TAG = "BusinessCardApplication";

    /**
     * Storage helper whose base dir later becomes FontConfigManager.fontDirPath.
     */
    private FileStorage storage;
    public static Context getAppContext() {
        return BusinessCardApplication.context;
    }

    /**
     * Shared loader for the trial-image preload chain. onCreate creates it with the
     * ob_glide_app_img_loader_trans drawable, and each cache method rebuilds it the same way if it
     * is still null.
     */
    private static ImageLoaderBase imageLoader;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first because getAppContext callers and several helpers constructed below read
        // this static field.
        context = getApplicationContext();
        // WorkManager (the editor's auto-save), as the manifest's startup provider sets it up; a
        // host that creates providers only on first use has not run it yet. A second call does nothing.
        androidx.startup.AppInitializer.getInstance(this).initializeComponent(androidx.work.WorkManagerInitializer.class);

        // This local shadows the static field but holds the same application context, since
        // getAppContext returns the field just assigned.
        Context context = getAppContext();
        Drawable drawable = ResourceUtils.getDrawable(getAppContext(), R.drawable.ob_glide_app_img_loader_trans);
        imageLoader = new ImageLoader(context, drawable);

        // Server configuration provided by the native library
        String serviceName = getServiceName();
        String baseUrl = getBaseUrl();
        String bucketName = getBucketName();
        getAdvBaseUrl();
        getTutorialVideoUrl();
        String videoBucketName = getVideoBucketName();

        DisplayUtils.serviceName = serviceName;
        DisplayUtils.serviceUrl = DisplayUtils.serviceName + baseUrl;
        DisplayUtils.bucketName = bucketName;
        DisplayUtils.videoBucketName = videoBucketName;
        // Runs after all four DisplayUtils fields are set, so whatever it derives sees this
        // launch's values.
        DisplayUtils.resolveServerUrls();

        // Whitespace is removed from the app name; a name "My App" gives the folder "MyApp", and
        // PREFIX_SAVED_IMG below then becomes "MyApp_".
        BusinessCardApplication.ROOT_FOLDER = this.getString(com.karumi.dexter.R.string.app_name).replaceAll("\\s+", "");
        BusinessCardApplication.MASK_ROOT_FOLDER = "Mask_image";
        BusinessCardApplication.PATTEN_ROOT_FOLDER = "Patten_image";
        BusinessCardApplication.DRAWING_ROOT_FOLDER = "Drawing_image";

        // Each prefix is its folder name plus an underscore, read from the folders just assigned,
        // so these lines must stay after those assignments.
        BusinessCardApplication.PREFIX_SAVED_IMG = BusinessCardApplication.ROOT_FOLDER + "_";
        BusinessCardApplication.PREFIX_MASK_IMG = BusinessCardApplication.MASK_ROOT_FOLDER + "_";
        BusinessCardApplication.PREFIX_PATTEN_IMG = BusinessCardApplication.PATTEN_ROOT_FOLDER + "_";
        BusinessCardApplication.PREFIX_DRAWING_IMG = BusinessCardApplication.DRAWING_ROOT_FOLDER + "_";

        // Appends to the current value instead of replacing it.
        BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK = BusinessCardApplication.FOLDER_SUCCESS_SCREEN_WATERMARK + File.separator;
        BusinessCardApplication.UCROP_FOLDER = "image_u_crop";
        BusinessCardApplication.IMAGE_ERASER_FOLDER = "image_eraser";

        // Integer.parseInt throws NumberFormatException on a non-numeric resource, which would
        // abort onCreate and with it startup.
        BusinessCardApplication.BACKGROUND_SUB_CATEGORY_ID = Integer.parseInt(this.getString(R.string.bg_sub_cat_id));
        BusinessCardApplication.STICKER_SUB_CATEGORY_ID = Integer.parseInt(this.getString(R.string.app_sub_cat_id));
        BusinessCardApplication.FRAME_SUB_CATEGORY_ID = Integer.parseInt(this.getString(R.string.frame_sub_cat_id));

        storage = new FileStorage(this);
        // The string-settings singleton gets its context here, before later steps read the Android
        // id passed to Mixpanel and the country code used for fonts.
        AppSettings.getStringInstance().context = getApplicationContext();
        // Initialize Firebase SDK
        FirebaseApp.initializeApp(this);

        // FirebaseApp is initialised above, before FirebaseAnalytics.getInstance is called here.
        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        Context applicationContext = getApplicationContext();
        analyticsManager.context = applicationContext;
        analyticsManager.firebaseAnalytics = FirebaseAnalytics.getInstance(applicationContext);
        analyticsManager.firebaseAnalytics.setAnalyticsCollectionEnabled(true);
        // 1800000 ms is 30 minutes of inactivity before a new analytics session starts.
        analyticsManager.firebaseAnalytics.setSessionTimeoutDuration(1800000L);

        // Initialize Mixpanel SDK
        String mixpanelToken = applicationContext.getString(R.string.mix_panel_key_release);
        // This is a static registry keyed first by token and then by context. Every read and write
        // of it below happens under its lock, so two threads cannot both create a tracker for the
        // same pair.
        HashMap instances = MixpanelTracker.instances;
        TrackerOptionsBuilder optionsBuilder = new TrackerOptionsBuilder(7);
        optionsBuilder.featureFlagsContext = new JSONObject();
        optionsBuilder.superProperties = null;
        // The options carry an empty feature-flags context and no super properties, copied from
        // the builder into a fresh TrackerOptions.
        TrackerOptions options = new TrackerOptions();
        options.superProperties = (JSONObject) optionsBuilder.superProperties;
        options.featureFlagsContext = (JSONObject) optionsBuilder.featureFlagsContext;
        MixpanelTracker mixpanel;
        // getString does not return null for an existing resource, so the tracker path is normally
        // taken; a null token leaves analyticsManager.mixpanel null.
        if (mixpanelToken != null) {
            synchronized (instances) {
                Context trackerContext = applicationContext.getApplicationContext();
                // The referral preferences are loaded once per process and reused by every tracker
                // created afterwards.
                if (MixpanelTracker.referrerPreferences == null) {
                    MixpanelTracker.referrerPreferences = MixpanelTracker.preferencesLoader.loadPreferences(applicationContext,
                            "com.mixpanel.android.mpmetrics.ReferralInfo", null);
                }
                // One tracker per token and context
                Map contextInstances = (Map) instances.get(mixpanelToken);
                if (contextInstances == null) {
                    contextInstances = new HashMap<>();
                    instances.put(mixpanelToken, contextInstances);
                }
                // The lookup uses the application context, so repeated calls from this app find
                // the same cached tracker.
                mixpanel = (MixpanelTracker) contextInstances.get(trackerContext);
                if (mixpanel == null) {
                    PackageManager packageManager = trackerContext.getPackageManager();
                    String packageName = trackerContext.getPackageName();
                    if (packageManager != null && packageName != null) {
                        // checkPermission returns PERMISSION_GRANTED (0) when the permission is
                        // held. Any other result means there is no INTERNET permission; no tracker
                        // is built in that case and mixpanel stays null.
                        if (packageManager.checkPermission("android.permission.INTERNET", packageName) != 0) {
                            Preconditions.logWarning("MixpanelAPI.ConfigurationChecker",
                                    "Package does not have permission android.permission.INTERNET - Mixpanel will not work at all!");
                            if (Preconditions.isLoggable(4)) {
                                Log.i("MixpanelAPI.ConfigurationChecker",
                                        "You can fix this by adding the following to your AndroidManifest.xml file:\n<uses-permission android:name=\"android.permission.INTERNET\" />");
                            }
                        } else {
                            FutureTask referrerPreferences = MixpanelTracker.referrerPreferences;
                            Context configContext = applicationContext.getApplicationContext();
                            String configPackageName = configContext.getPackageName();
                            ConfigBundle config;
                            try {
                                // Flag 128 is PackageManager.GET_META_DATA, which is needed for
                                // metaData to be filled. A missing meta-data block becomes an
                                // empty Bundle, so ConfigBundle always receives a non-null one.
                                Bundle metaData = configContext.getPackageManager()
                                        .getApplicationInfo(configPackageName, 128).metaData;
                                Bundle bundle = metaData == null ? new Bundle() : metaData;
                                config = new ConfigBundle(bundle);
                            } catch (PackageManager.NameNotFoundException e) {
                                // A package that cannot find its own info ends startup with this
                                // exception instead of continuing without Mixpanel.
                                throw new RuntimeException("Can't configure Mixpanel with package name " + configPackageName, e);
                            }
                            mixpanel = new MixpanelTracker(trackerContext, referrerPreferences, mixpanelToken, config, options);
                            MixpanelTracker.registerLinkListeners(applicationContext, mixpanel);
                            // Cached so the next lookup for this token and context returns this
                            // same instance.
                            contextInstances.put(trackerContext, mixpanel);
                        }
                    } else {
                        // Here too no tracker is built, and mixpanel remains null.
                        Preconditions.logWarning("MixpanelAPI.ConfigurationChecker",
                                "Can't check configuration when using a Context with null packageManager or packageName");
                    }
                }
                // Runs for every non-null token, whether the tracker was just made, found in the
                // cache, or not built at all.
                MixpanelTracker.checkInboundLink(applicationContext);
            }
        } else {
            mixpanel = null;
        }
        analyticsManager.mixpanel = mixpanel;
        // Identifies the user by the Android id from the string settings; this step is skipped
        // when no tracker exists.
        if (mixpanel != null) {
            mixpanel.identify(AppSettings.getStringInstance().getAndroidId());
        }

        AppSettings listSettings = AppSettings.getListInstance();
        Context prefsContext = getApplicationContext();
        try {
            // Opens a plain preferences file named after the package with mode 0 (MODE_PRIVATE); a
            // failure is only logged.
            listSettings.store = prefsContext.getSharedPreferences(prefsContext.getApplicationInfo().packageName, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        SharedPreferences encryptedPrefs;
        try {
            // The master key alias is created in the Android Keystore on first use. Any Throwable
            // here, including keystore errors, leaves encryptedPrefs null, and the plain store
            // stays in use.
            String masterKeyAlias = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC);
            encryptedPrefs = EncryptedSharedPreferences.create("encrypted." + prefsContext.getApplicationInfo().packageName, masterKeyAlias,
                    prefsContext, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV, EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM);
        } catch (Throwable e) {
            e.printStackTrace();
            encryptedPrefs = null;
        }
        if (encryptedPrefs != null) {
            // Move any plain preferences into the encrypted store
            if (!((SharedPreferences) listSettings.store).getAll().isEmpty()) {
                SharedPreferences plainPrefs = (SharedPreferences) listSettings.store;
                SharedPreferences.Editor encryptedEditor = encryptedPrefs.edit();
                // In a SharedPreferences editor, clear() is applied before the puts regardless of
                // call order, so the encrypted file ends up holding exactly the plain file's
                // entries.
                encryptedEditor.clear();
                // Each value is copied with the put method that matches its runtime type.
                // SharedPreferences stores only String, string Set, Integer, Long, Float and
                // Boolean, so these checks cover every entry. For example, {"name": "A", "count":
                // 3} becomes putString("name", "A") and putInt("count", 3).
                for (Map.Entry entry : plainPrefs.getAll().entrySet()) {
                    Object value = entry.getValue();
                    String key = (String) entry.getKey();
                    if (value instanceof String) {
                        encryptedEditor.putString(key, (String) value);
                        continue;
                    }
                    if (value instanceof Set) {
                        encryptedEditor.putStringSet(key, (Set) value);
                        continue;
                    }
                    if (value instanceof Integer) {
                        encryptedEditor.putInt(key, (Integer) value);
                        continue;
                    }
                    if (value instanceof Long) {
                        encryptedEditor.putLong(key, (Long) value);
                        continue;
                    }
                    if (value instanceof Float) {
                        encryptedEditor.putFloat(key, (Float) value);
                        continue;
                    }
                    if (value instanceof Boolean) {
                        encryptedEditor.putBoolean(key, (Boolean) value);
                    }
                }
                // Both editors use apply, which updates memory at once and writes to disk in the
                // background; the encrypted copy is queued before the plain file is emptied.
                encryptedEditor.apply();
                SharedPreferences.Editor plainEditor = ((SharedPreferences) listSettings.store).edit();
                plainEditor.clear();
                plainEditor.apply();
            }
            // From here the list settings point at the encrypted store; if encryption setup
            // failed, they keep the plain one.
            listSettings.store = encryptedPrefs;
        }
        // A single editor is created and attached, and later writes such as open_notification go
        // through it.
        listSettings.editor = ((SharedPreferences) listSettings.store).edit();
        listSettings.attachPreferences((SharedPreferences) listSettings.store, (SharedPreferences.Editor) listSettings.editor);

        // initialize receives the context before prepare runs.
        DatabaseHelper.initialize(getApplicationContext());
        DatabaseHelper.prepare();

        // The router is created once per process with an empty ratings object, so userRatings is
        // non-null even if the asset read below fails.
        if (CallbackRouter.instance == null) {
            CallbackRouter router = new CallbackRouter(10);
            router.userRatings = new JSONObject();
            CallbackRouter.instance = router;
        }
        CallbackRouter ratingsHolder = CallbackRouter.instance;
        Context assetsContext = getApplicationContext();
        try {
            // Lines are joined without their line breaks, which JSON parsing tolerates. A missing
            // asset or invalid JSON is caught and leaves the previous ratings object in place.
            InputStream stream = assetsContext.getAssets().open("user_ratings.json");
            InputStreamReader reader = new InputStreamReader(stream);
            BufferedReader bufferedReader = new BufferedReader(reader);
            StringBuilder builder = new StringBuilder();
            while (true) {
                String line = bufferedReader.readLine();
                if (line == null) {
                    break;
                }
                builder.append(line);
            }
            bufferedReader.close();
            String json = builder.toString();
            ratingsHolder.userRatings = new JSONObject(json);
        } catch (Throwable e) {
            e.printStackTrace();
        }

        CacheHolder.init(getApplicationContext());
        getApplicationContext();
        getApplicationContext();

        Preconditions.initialize();

        BillingManager billingManager = BillingManager.getInstance();
        Context billingContext = getApplicationContext();
        billingManager.context = billingContext;
        // All billing setup below, including the purchase queries, is skipped when canInitialize
        // returns false.
        if (BillingManager.canInitialize(billingContext)) {
            billingContext.getString(R.string.PaymentKey);
            billingManager.pleaseWaitMessage = billingContext.getString(R.string.please_wait);
            billingManager.appName = billingContext.getString(com.karumi.dexter.R.string.app_name);
            billingManager.inAppType = billingContext.getString(R.string.INAPP);
            billingManager.subsType = billingContext.getString(R.string.SUBS);
            billingManager.bothType = billingContext.getString(R.string.BOTH);
            billingManager.queryPurchaseType = billingContext.getString(R.string.QUERY_INVENTORY_APPLICATION_PURCHASE_TYPE);
            billingManager.restoreTryAgainMessage = billingContext.getString(R.string.purchase_restore_try_again);
            billingManager.pendingDialogTitle = billingContext.getString(R.string.pending_dialog_title);
            billingManager.pendingDialogMessage = billingContext.getString(R.string.pending_dialog_msg);
            billingContext.getString(R.string.price_change_dialog_title);
            billingContext.getString(R.string.price_change_dialog_msg);
            billingContext.getString(R.string.general_ok);
            // Collections.synchronizedList makes each individual add, remove or get take one
            // shared lock.
            billingManager.listeners = Collections.synchronizedList(new ArrayList<>());
            billingManager.purchasedProducts = ResultHelper.createStore();
            billingManager.productDetails = ResultHelper.createStore();
            billingManager.adFreePurchaseId = billingContext.getString(R.string.ACTIVE_PURCHASE_ID_AD_FREE);
            billingManager.weeklyPurchaseId = billingContext.getString(R.string.ACTIVE_WEEKLY_PURCHASE_ID);
            billingManager.monthlyPurchaseId = billingContext.getString(R.string.ACTIVE_MONTHLY_PURCHASE_ID);
            billingManager.sixMonthlyPurchaseId = billingContext.getString(R.string.ACTIVE_SIX_MONTHLY_PURCHASE_ID);
            billingManager.twelveMonthlyPurchaseId = billingContext.getString(R.string.ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
            billingManager.freeTrialTwelveMonthlyPurchaseId = billingContext.getString(R.string.FREE_TRIAL_ACTIVE_TWELVE_MONTHLY_PURCHASE_ID);
            // Each inactive-id list is cleared and then refilled from its string-array resource. A
            // missing array is logged and leaves that list empty; for example, a two-item
            // SUBS_INACTIVE_WEEKLY_PURCHASE_IDS array gives a list of exactly those two ids.
            ArrayList inactiveWeeklyIds = billingManager.inactiveWeeklyIds;
            inactiveWeeklyIds.clear();
            try {
                inactiveWeeklyIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_INACTIVE_WEEKLY_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            ArrayList inactiveMonthlyIds = billingManager.inactiveMonthlyIds;
            inactiveMonthlyIds.clear();
            try {
                inactiveMonthlyIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_INACTIVE_MONTHLY_PURCHASE_IDS)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            ArrayList inactiveSixMonthIds = billingManager.inactiveSixMonthIds;
            inactiveSixMonthIds.clear();
            try {
                inactiveSixMonthIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_SIX_MONTHS_INACTIVE_IDS_LIST)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            ArrayList inactiveTwelveMonthIds = billingManager.inactiveTwelveMonthIds;
            inactiveTwelveMonthIds.clear();
            try {
                inactiveTwelveMonthIds.addAll(Arrays.asList(billingContext.getResources()
                        .getStringArray(R.array.SUBS_TWELVE_MONTHS_INACTIVE_IDS_LIST)));
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            }
            // The purchase-type string picks the product query. If it equals the INAPP string,
            // only in-app products are queried; if it equals SUBS, only subscriptions. Otherwise
            // both are queried when shouldQueryBoth allows, and if it does not, neither is.
            if (billingManager.queryPurchaseType.equals(billingManager.inAppType)) {
                billingManager.queryInAppProducts();
            } else if (billingManager.queryPurchaseType.equals(billingManager.subsType)) {
                billingManager.querySubscriptionProducts();
            } else if (billingManager.shouldQueryBoth()) {
                billingManager.queryInAppProducts();
                billingManager.querySubscriptionProducts();
            }
            // The inventory query runs whichever branch was taken above, including none.
            billingManager.queryPurchases(false, BillingAction.QUERY_INVENTORY, PurchaseSource.INITIAL_SYNC);
        }

        Context notificationContext = getApplicationContext();
        // The current notification state is written on every launch. commit writes synchronously,
        // so the value is on disk before onCreate continues.
        boolean notificationEnabled = NotificationPermissions.isNotificationEnabled(new NotificationChecker(notificationContext).notificationManager);
        AppSettings notificationSettings = AppSettings.getListInstance();
        ((SharedPreferences.Editor) notificationSettings.editor).putBoolean("open_notification", notificationEnabled);
        ((SharedPreferences.Editor) notificationSettings.editor).commit();

        SyncController sync = new SyncController();
        // The counters and lists start empty. categoryId is set to 0 here and replaced below by
        // the parsed app_sub_cat_id.
        sync.syncState = 1;
        sync.pendingItems = new ArrayList<>();
        sync.completedItems = new ArrayList<>();
        sync.currentIndex = 0;
        sync.categoryId = 0;
        sync.context = this;
        // Each resolver gets its own ContentResolver reference taken from this application.
        DownloadResolver downloadResolver = new DownloadResolver();
        downloadResolver.contentResolver = getContentResolver();
        new Gson();
        sync.downloadResolver = downloadResolver;
        MediaResolver mediaResolver = new MediaResolver();
        mediaResolver.contentResolver = getContentResolver();
        sync.mediaResolver = mediaResolver;
        ContentResolverHelper contentHelper = new ContentResolverHelper();
        contentHelper.contentResolver = getContentResolver();
        sync.contentHelper = contentHelper;
        sync.imageLoader = new ImageLoader(this);
        // Integer.valueOf parses the same way as parseInt and is unboxed into the field; a
        // non-numeric resource throws here.
        sync.categoryId = Integer.valueOf(getString(R.string.app_sub_cat_id));
        sync.gson = new Gson();
        this.sync = sync;
        // Started last, after every field the controller holds has been assigned.
        sync.startSync(1);

        FontConfigManager fontConfig = FontConfigManager.getInstance();
        AppLog.d("ObFontConfigManager", "initFontConfigManager: ");
        fontConfig.application = this;
        CachePrefs cachePrefs = CachePrefs.getInstance();
        // Font cache preferences live in a file named by the ob_font_content_provider string,
        // separate from the app settings.
        cachePrefs.prefs = getSharedPreferences(getString(ObFontStringIds.ob_font_content_provider), 0);
        cachePrefs.editor = cachePrefs.prefs.edit();
        // initPreferences and loadSession run after CachePrefs has been given its preferences and
        // editor.
        fontConfig.initPreferences(this);
        fontConfig.loadSession();
        CacheHolder.init(this);
        Preconditions.initialize();
        fontConfig.fontCacheHelper = new FileStorage(this);
        // For example, a base dir "/data/x/files" gives fontDirPath "/data/x/files/fonts".
        FontConfigManager.fontDirPath = fontConfig.fontCacheHelper.getBaseDir() + "/fonts";
        // fontCacheFolder is built from fontDirPath as it stands here, the base dir plus "/fonts".
        // Reassigning fontDirPath further down does not change this value.
        FontConfigManager.fontCacheFolder = FontConfigManager.fontDirPath + "/17122018";
        // The bundled font JSON is loaded only when the stored font JSON is non-null and empty; a
        // null or non-empty value skips it.
        String offlineFontJson = CachePrefs.getInstance().getFontJson();
        if (ActivityStateChecker.isContextAlive(fontConfig.application) && offlineFontJson != null && offlineFontJson.isEmpty()) {
            AppLog.i("ObFontConfigManager", "manageOfflineJson: Add Offline json in session.");
            AssetJsonLoader.load(fontConfig.application, "ob_font_json.json", new AssetJsonCallback(13));
        }
        AppLog.i("ObFontConfigManager", "loadHideFontsJson: Add hide font json in session.");
        // The hide-fonts JSON is loaded on every launch while the application context is alive.
        if (ActivityStateChecker.isContextAlive(fontConfig.application)) {
            AssetJsonLoader.load(fontConfig.application, "ob_font_hide_json.json", new AssetJsonCallback(14));
        }

        FontConfigManager fontSettings = FontConfigManager.getInstance();
        String fontsBasePath = storage.getBaseDir();
        // From here fontDirPath is the bare storage base dir, replacing the "/fonts" path set above;
        // fontCacheFolder keeps the earlier path.
        FontConfigManager.fontDirPath = fontsBasePath;
        // The chained assignment also keeps the guest login URL in a local, so the shape settings
        // below reuse the same value.
        String guestLoginUrl = fontSettings.guestLoginUrl = ApiEndpoints.doLoginForGuestUrl;
        fontSettings.allFontsUrl = ApiEndpoints.getAllFontsByCatalogIdUrl;
        fontSettings.apiUrl = ApiEndpoints.getCorruptedFontListUrl;
        fontSettings.searchTagUrl = ApiEndpoints.getSearchTagBySubCategoryIdUrl;
        fontSettings.searchCatalogUrl = ApiEndpoints.searchCatalogBySubCategoryIdUrl;
        fontSettings.catalogsByTypeUrl = ApiEndpoints.getCatalogsByTypeInWebpUrl;
        fontSettings.isFontSyncEnabled = true;
        fontSettings.subCategoryId = Integer.parseInt(getString(R.string.font_sub_cat_id));
        fontSettings.isLoggedIn = Boolean.FALSE;
        fontSettings.pageCount = -1;
        fontSettings.backIconResId = R.drawable.ob_font_ic_back_white;
        // authToken and countryCode are copied at this moment; a token stored after startup is not
        // seen here until something assigns the field again.
        fontSettings.authToken = AppSettings.getListInstance().getSessionToken();
        fontSettings.toolbarTitleResId = R.string.obfontpicker_toolbar_title;
        fontSettings.isSyncing = true;
        fontSettings.isPremium = Boolean.TRUE;
        fontSettings.pageSize = ApiEndpoints.maxSelectionCount;
        fontSettings.countryCode = AppSettings.getStringInstance().getCountryCode();
        fontSettings.syncDeletedFonts();

        ShapeSettings shapeSettings = ShapeSettings.getInstance();
        Context shapeContext = getApplicationContext();
        shapeSettings.storage = new FileStorage(shapeContext);
        // The crop folder sits under the shape storage base dir, for example
        // "/base/image_crop_to_shape".
        ShapeSettings.cropFolderPath = shapeSettings.storage.getBaseDir() + "/image_crop_to_shape";
        CacheHolder.init(shapeContext);
        // 10485760 is 10 × 1024 × 1024. This is assigned right after the init call, so this object
        // is the instance in effect from here on.
        CacheHolder.instance = new CacheHolder(10485760);
        ShapeSettings shapeConfig = ShapeSettings.getInstance();
        shapeConfig.isEnabled = true;
        // Reuses the guest login URL read for the font settings above.
        shapeConfig.guestLoginUrl = guestLoginUrl;
        shapeConfig.contentUrl = ApiEndpoints.getContentByCatalogIdUrl;
        shapeConfig.imagesUrl = ApiEndpoints.getImagesByCatalogIdUrl;
        shapeConfig.shapeSubCategoryId = Integer.parseInt(getString(R.string.cshape_shape_sub_cat_id));
        shapeConfig.patternCategoryId = Integer.parseInt(getString(R.string.cshape_pattern_cat_id));
        shapeConfig.loaded = true;

        // Rate-us session bookkeeping
        ImageLoader sessionManager = ImageLoader.getSessionManager();
        Context sessionContext = getApplicationContext();
        sessionManager.context = sessionContext;
        // Rate-us data uses its own file, named with the package name plus ".obrateusdialog".
        SharedPreferences sharedPreferences = sessionContext.getSharedPreferences(sessionContext.getApplicationInfo().packageName
                + ".obrateusdialog", 0);
        sessionManager.preferences = sharedPreferences;
        sessionManager.editor = sharedPreferences.edit();
        Date date = new Date();
        // The session start is the current time formatted by the shared date format, and it is
        // replaced on each launch.
        sessionManager.sessionStartTime = DateFormatHolder.dateFormat.format(date);
        Log.i("ObRateUsSessionManager", "startSessionTime changed to: " + (String) sessionManager.sessionStartTime);
        // A missing key reads as 0, so the first launch stores 1 and a stored 4 becomes 5; commit
        // writes the new count synchronously.
        int launchCount = ((SharedPreferences) sessionManager.preferences).getInt("obrateusdialog_number_of_app_launches", 0) + 1;
        Log.i("ObRateUsSessionManager", "NumberOfAppLaunches changed to: " + launchCount);
        ((SharedPreferences.Editor) sessionManager.editor).putInt("obrateusdialog_number_of_app_launches", launchCount);
        ((SharedPreferences.Editor) sessionManager.editor).commit();

        IconPickerSettings.getInstance();
        DebugLog.log("LV", "initAudioPickerConfigManager: ");

        FeatureFlags featureFlags = FeatureFlags.getInstance();
        featureFlags.remoteConfig = FirebaseRemoteConfig.getInstance();
        // Defaults come from the remote_config_defaults XML resource and apply until a fetch
        // activates newer values.
        featureFlags.remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // TimeUnit.HOURS.toSeconds(12) is 43200, so fetches within 12 hours of the last successful
        // one are served from the cache.
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(TimeUnit.HOURS.toSeconds(12L)).build();
        featureFlags.remoteConfig.setConfigSettingsAsync(settings);
        // fetchAndActivate runs asynchronously; onCreate does not wait for it, and completion is
        // handled by the TaskCompleteListener.
        featureFlags.remoteConfig.fetchAndActivate().addOnCompleteListener(new TaskCompleteListener(8));

        // The holder is created lazily once per process, and its application reference is set
        // again on each onCreate.
        if (ApplicationHolder.instance == null) {
            ApplicationHolder.instance = new ApplicationHolder();
        }
        ApplicationHolder.instance.application = this;

        BgRemoverManager bgRemoverManager = BgRemoverManager.getInstance();
        Context bgRemoverContext = getApplicationContext();
        Log.i("FQ", "initObBackgroundRemoverConfigManager");
        bgRemoverManager.context = bgRemoverContext;
        CacheHolder.init(bgRemoverContext);
        BgRemoverPrefs bgRemoverPrefs = BgRemoverPrefs.getInstance();
        // Background-remover prefs use a file named by the obBgRemover_content_provider string.
        SharedPreferences bgRemoverSharedPrefs = bgRemoverContext.getSharedPreferences(bgRemoverContext.getString(ObBgRemoverStringIds.obBgRemover_content_provider),
                0);
        bgRemoverPrefs.prefs = bgRemoverSharedPrefs;
        bgRemoverPrefs.editor = bgRemoverSharedPrefs.edit();

        // The video holder is also created lazily and given the application context obtained for
        // the background remover.
        if (VideoPlayerHolder.instance == null) {
            VideoPlayerHolder.instance = new VideoPlayerHolder();
        }
        VideoPlayerHolder.instance.context = bgRemoverContext;

        SessionFlags.getInstance().enabled = true;

    }

    /**
     * First step of the preload chain: the onboarding image is requested, and when that load
     * finishes, whether it succeeds or fails, the startup step follows. A null or empty URL, or a
     * missing loader, skips straight to the startup step.
     */
    public static void cacheOnBoardingTrialImage(String onBoardingTrialImgURL, String startupTrialImgURL, String templateSaveTrialImgURL) {
        try {
            // When the context is not alive, nothing is requested and the later steps are not
            // started either.
            if (AppUtils.isContextAlive(getAppContext())) {
                if (imageLoader == null) {
                    imageLoader = new ImageLoader(getAppContext(), ResourceUtils.getDrawable(getAppContext(), R.drawable.ob_glide_app_img_loader_trans));
                }
                if (onBoardingTrialImgURL != null && !onBoardingTrialImgURL.isEmpty() && imageLoader != null) {
                    ((ImageLoader) imageLoader)
                            .load(
                                    onBoardingTrialImgURL,
                                    new ImageLoadListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(
                                                LoadError e,
                                                Object model,
                                                DataTarget target,
                                                boolean isFirstResource) {
                                            // A failure still moves on, so the later images are
                                            // cached even when this one cannot be.
                                            cacheStartUpTrialImage(startupTrialImgURL, templateSaveTrialImgURL);
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(
                                                Drawable resource,
                                                Object model,
                                                DataTarget target,
                                                DataSource dataSource,
                                                boolean isFirstResource) {
                                            cacheStartUpTrialImage(startupTrialImgURL, templateSaveTrialImgURL);
                                            return false;
                                        }
                                    },
                                    new ResourceReadyCallback<Drawable>() {
                                        @Override
                                        public void onResourceReady(
                                                Drawable resource,
                                                RequestTarget target) {

                                        }
                                    },
                                    LoadPriority.LOW);
                    // Returns here so that the next step is started only by the listener, once the
                    // load ends.
                    return;
                }
                cacheStartUpTrialImage(startupTrialImgURL, templateSaveTrialImgURL);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Second step: a failed startup load ends the chain. The template-save image is requested only
     * after this one loads, or directly when this URL is null or empty.
     */
    public static void cacheStartUpTrialImage(String startupTrialImgURL, String templateSaveTrialImgURL) {
        try {
            if (AppUtils.isContextAlive(getAppContext())) {
                if (imageLoader == null) {
                    imageLoader = new ImageLoader(getAppContext(), ResourceUtils.getDrawable(getAppContext(), R.drawable.ob_glide_app_img_loader_trans));
                }
                if (startupTrialImgURL != null && !startupTrialImgURL.isEmpty() && imageLoader != null) {
                    ((ImageLoader) imageLoader)
                            .load(
                                    startupTrialImgURL,
                                    new ImageLoadListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(
                                                LoadError e,
                                                Object model,
                                                DataTarget target,
                                                boolean isFirstResource) {
                                            // Returning without calling the next step is what ends
                                            // the chain on failure.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(
                                                Drawable resource,
                                                Object model,
                                                DataTarget target,
                                                DataSource dataSource,
                                                boolean isFirstResource) {
                                            cacheTemplateSaveTrialImage(templateSaveTrialImgURL);
                                            return false;
                                        }
                                    },
                                    new ResourceReadyCallback<Drawable>() {
                                        @Override
                                        public void onResourceReady(
                                                Drawable resource,
                                                RequestTarget target) {
                                            cacheTemplateSaveTrialImage(templateSaveTrialImgURL);
                                        }
                                    },
                                    LoadPriority.LOW);
                    return;
                }
                cacheTemplateSaveTrialImage(templateSaveTrialImgURL);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Last step: requests the template-save image at low priority and starts nothing afterwards; a
     * null or empty URL is ignored.
     */
    public static void cacheTemplateSaveTrialImage(String templateSaveTrialImgURL) {
        try {
            if (AppUtils.isContextAlive(getAppContext())) {
                if (imageLoader == null) {
                    imageLoader = new ImageLoader(getAppContext(), ResourceUtils.getDrawable(getAppContext(), R.drawable.ob_glide_app_img_loader_trans));
                }
                if (templateSaveTrialImgURL != null && !templateSaveTrialImgURL.isEmpty() && imageLoader != null) {
                    ((ImageLoader) imageLoader)
                            .load(
                                    templateSaveTrialImgURL,
                                    new ImageLoadListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(
                                                LoadError e,
                                                Object model,
                                                DataTarget target,
                                                boolean isFirstResource) {
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(
                                                Drawable resource,
                                                Object model,
                                                DataTarget target,
                                                DataSource dataSource,
                                                boolean isFirstResource) {
                                            return false;
                                        }
                                    },
                                    new ResourceReadyCallback<Drawable>() {
                                        @Override
                                        public void onResourceReady(
                                                Drawable resource,
                                                RequestTarget target) {

                                        }
                                    },
                                    LoadPriority.LOW);
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Entry point after a remote config fetch; it only rebuilds the trial URLs and starts the
     * preload chain.
     */
    public static void initOnRemoteConfigFetch(){
        initTrialJson();
    }

    public static void initTrialJson() {
        // Each URL is used only when the config, its trial section, the image and the URL are all
        // non-null and the URL is non-empty; otherwise it is null.
        RemoteConfig remoteConfig = RemoteConfigManager.getInstance().getConfig();
        String onBoardingTrialImgUrl = remoteConfig != null &&
                remoteConfig.getOnBoardingTrial() != null &&
                remoteConfig.getOnBoardingTrial().getImage() != null &&
                remoteConfig.getOnBoardingTrial().getImage().getUrl() != null &&
                !remoteConfig.getOnBoardingTrial().getImage().getUrl().isEmpty()
                ? remoteConfig.getOnBoardingTrial().getImage().getUrl()
                : null;

        // For example, a startup trial whose image URL is "" yields null, so the chain goes from
        // the onboarding step straight to the template-save step.
        String startupTrialImgUrl = remoteConfig != null &&
                remoteConfig.getStartupTrial() != null &&
                remoteConfig.getStartupTrial().getImage() != null &&
                remoteConfig.getStartupTrial().getImage().getUrl() != null &&
                !remoteConfig.getStartupTrial().getImage().getUrl().isEmpty()
                ? remoteConfig.getStartupTrial().getImage().getUrl()
                : null;

        String templateSaveTrialImgUrl = remoteConfig != null &&
                remoteConfig.getTemplateSaveTrial() != null &&
                remoteConfig.getTemplateSaveTrial().getImage() != null &&
                remoteConfig.getTemplateSaveTrial().getImage().getUrl() != null &&
                !remoteConfig.getTemplateSaveTrial().getImage().getUrl().isEmpty()
                ? remoteConfig.getTemplateSaveTrial().getImage().getUrl()
                : null;

        // Images are requested in the order onboarding, startup, template-save, all through the
        // shared imageLoader.
        cacheOnBoardingTrialImage(onBoardingTrialImgUrl,startupTrialImgUrl,templateSaveTrialImgUrl);
    }

}
