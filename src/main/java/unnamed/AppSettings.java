/*
 * Gathers many unrelated roles in one class: the untyped fields context and delegate hold whatever
 * the chosen constructor or setup call puts there, and methods cast them to the types their role
 * expects, so calling a method on an instance built for another role fails with
 * ClassCastException. The settings role reads SharedPreferences from context and writes through
 * the Editor in delegate; attachPreferences installs both on the object that getInstance and
 * getListInstance share. Other roles keep a Context for device facts, two Ib sizes for image
 * matrices, or a billing manager, rating dialog, editor fragment, font list or pager attacher for
 * the callback interfaces the class implements.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.SystemClock;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.view.animation.Animation;

import com.android.billingclient.api.BillingResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jaygoo.widget.RangeSeekBar;

import androidx.viewpager2.widget.ViewPager2;

import ru.tinkoff.scrollingpagerindicator.ScrollingPagerIndicator;
import ru.tinkoff.scrollingpagerindicator.ViewPager2Attacher;

import java.io.Closeable;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

public final class AppSettings
        implements g40, TaskCallback, OnCompleteListener, Ip, FW, uX, ScrollingPagerIndicator.PagerAttacher<ViewPager2> {

    /**
     * Lazily created singleton returned by getStringInstance, a separate object from listInstance
     * and instance.
     */
    public static AppSettings stringInstance;
    /**
     * Lazily created by getListInstance; getInstance copies this same object into instance.
     */
    public static AppSettings listInstance;
    public static AppSettings instance;
    /**
     * Role-dependent payload, for example SharedPreferences, a Context, an Ib, a String array or a
     * ViewPager2Attacher; the no-argument and EditorFragment constructors leave it null.
     */
    public Object context;
    /**
     * Second payload: an Editor, a cached country String, an Ib or a callback owner such as
     * BillingManager or RatingDialog, depending on the role.
     */
    public Object delegate;

    /**
     * Type 8 gives an AtomicReference plus IndexHolder(0); any other value, for example 0, gives a
     * ConcurrentHashMap plus AtomicInteger.
     */
    public AppSettings(int type) {
        switch (type) {
            case 8:
                this.context = new AtomicReference<>();
                this.delegate = new IndexHolder(0);
                return;
            default:
                this.context = new ConcurrentHashMap<>();
                this.delegate = new AtomicInteger();
                return;
        }
    }

    /**
     * Holds the processor and executor that stopWork casts back.
     */
    public AppSettings(Y20 processor, Fn0 workTaskExecutor) {
        this.context = processor;
        this.delegate = workTaskExecutor;
    }

    public AppSettings(Animator delegate) {
        this.context = null;
        this.delegate = delegate;
    }

    public AppSettings(Animation context) {
        this.context = context;
        this.delegate = null;
    }

    public AppSettings(EditorFragment delegate) {
        this.delegate = delegate;
    }

    /**
     * Overload choice decides where the arguments land: a Closeable second argument selects this
     * form and puts the first argument in context, while any other second argument selects the
     * next form, which puts the first argument in delegate.
     */
    public AppSettings(Object context, Closeable closeable) {
        this.context = context;
        this.delegate = closeable;
    }

    public AppSettings(Object delegate, Object context) {
        this.delegate = delegate;
        this.context = context;
    }

    /**
     * Leaves both payloads null; getListInstance uses this constructor, and attachPreferences
     * fills the payloads later.
     */
    public AppSettings() {
    }

    /**
     * Preference readers cast context to SharedPreferences, so they need attachPreferences first;
     * an absent key yields the default given, false for these three flags.
     */
    public boolean isGoogleDriveDb1Synced() {
        return ((SharedPreferences) this.context).getBoolean("is_google_drive_db_1_sync", false);
    }

    public boolean isGoogleDriveDb2Synced() {
        return ((SharedPreferences) this.context).getBoolean("is_google_drive_db_2_sync", false);
    }

    public boolean isPurchasedAdFree() {
        return ((SharedPreferences) this.context).getBoolean("is_purchased_ad_free", false);
    }

    /**
     * Reads the count, adds i and commits synchronously: a stored 3 with i = 1 becomes 4, and a
     * negative i lowers the count.
     */
    public void addAppOpenCount(int i) {
        int appOpenCount = getAppOpenCount() + i;
        ((SharedPreferences.Editor) this.delegate).putInt("app_open_count", appOpenCount);
        ((SharedPreferences.Editor) this.delegate).commit();
    }

    /**
     * Copies one flag into six other singletons; FontConfigManager.isFirstLaunch and
     * BgRemoverManager.isPlaying receive the same value as the isDebug fields.
     */
    public static void setDebugMode(boolean debugMode) {
        FontConfigManager.getInstance().isFirstLaunch = debugMode;
        ShapeSettings.getInstance().isDebug = debugMode;
        DebugSettings.getInstance().isDebug = debugMode;
        DebugOptions.getInstance().isDebug = debugMode;
        IconPickerSettings.getInstance().isDebug = debugMode;
        BgRemoverManager.getInstance().isPlaying = debugMode;
    }

    public static AppSettings getInstance() {
        // Double-checked locking keeps concurrent first callers from running the assignment twice;
        // the stored value is the getListInstance object, so both accessors return the same
        // instance.
        if (instance == null) {
            synchronized (AppSettings.class) {
                if (instance == null) {
                    instance = getListInstance();
                }
            }
        }
        return instance;
    }

    public static AppSettings getListInstance() {
        // Created without preferences; context and delegate stay null until attachPreferences runs
        // on this object.
        if (listInstance == null) {
            AppSettings appSettings = new AppSettings();
            new ArrayList<>();
            new ListTypeToken().getType();
            listInstance = appSettings;
        }
        return listInstance;
    }

    public static AppSettings getStringInstance() {
        if (stringInstance == null) {
            AppSettings appSettings = new AppSettings();
            // delegate starts as an empty String, which getCountryCode treats as not yet looked
            // up.
            appSettings.delegate = "";
            stringInstance = appSettings;
        }
        return stringInstance;
    }

    /**
     * commit writes to disk before returning; its boolean result is discarded.
     */
    public void setSessionToken(String str) {
        ((SharedPreferences.Editor) this.delegate).putString("session_token", str);
        ((SharedPreferences.Editor) this.delegate).commit();
    }

    /**
     * apply, unlike the commit most setters use, queues the disk write and returns at once; reads
     * through context already see the new value.
     */
    public void setTotalDesignCount(int i) {
        ((SharedPreferences.Editor) this.delegate).putInt("total_design_count", i);
        ((SharedPreferences.Editor) this.delegate).apply();
    }

    /**
     * Wraps the processor from context, the id, a false flag and the reason in a dk0 and hands it
     * to the executor's a method, which does the stopping.
     */
    public void stopWork(Gh0 workSpecId, int reason) {
        dk0 stopRunnable = new dk0((Y20) this.context, workSpecId, false, reason);
        ((Fn0) this.delegate).a(stopRunnable);
    }

    /**
     * Sku-details callback for the BillingManager in delegate; the PurchaseSource in context is
     * passed straight through. The result is stored and the manager's list is created if needed,
     * then emptied under its own lock. The list is refilled from list only on success, and
     * onSkuDetailsResponse then receives the stored query type and ids.
     */
    @Override
    public void a(BillingResult result, List list) {
        BillingManager billingManager = (BillingManager) this.delegate;
        billingManager.skuDetailsResult = result;
        if (billingManager.skuDetailsList == null) {
            billingManager.skuDetailsList = ResultHelper.newSynchronizedList();
        }
        List list2 = ((BillingManager) delegate).skuDetailsList;
        if (list2 != null) {
            // Locks the list object itself, so clearing does not interleave with other code that
            // synchronizes on it.
            synchronized (list2) {
                ((BillingManager) delegate).skuDetailsList.clear();
            }
        }
        // Entries are added only when the response code is 0 and the incoming list has at least one
        // element.
        if (result.getResponseCode() == 0 && list != null && list.size() > 0) {
            list.size();
            BillingManager billingManager2 = (BillingManager) this.delegate;
            if (billingManager2.skuDetailsList == null) {
                billingManager2.skuDetailsList = ResultHelper.newSynchronizedList();
            }
            List list3 = ((BillingManager) delegate).skuDetailsList;
            if (list3 != null) {
                synchronized (list3) {
                    ((BillingManager) delegate).skuDetailsList.addAll(list);
                }
            }
        }
        // Runs on failure too, so the listener then gets the error result together with an empty
        // list.
        BillingManager billingManager3 = (BillingManager) this.delegate;
        billingManager3.onSkuDetailsResponse(billingManager3.queryType, billingManager3.queryProductIds, billingManager3.skuDetailsResult, billingManager3.skuDetailsList, (PurchaseSource) this.context);
    }

    /**
     * Reads versionCode of this app's own package through the Context in context; a missing
     * package becomes an unchecked RuntimeException.
     */
    public Integer getVersionCode() {
        int i;
        try {
            i = ((Context) this.context).getPackageManager().getPackageInfo(((Context) this.context).getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        return i;
    }

    public int getAppOpenCount() {
        return ((SharedPreferences) this.context).getInt("app_open_count", 0);
    }

    /**
     * Under the lock of the w70 in context, sets its c to the length of its a array.
     */
    @Override
    public void d() {
        w70 stream = (w70) this.context;
        synchronized (stream) {
            stream.c = stream.a.length;
        }
    }

    /**
     * Joins name and code with a dot: versionName 2.1 and versionCode 15 give 2.1.15.
     */
    public String getVersionName() {
        StringBuilder sb = new StringBuilder();
        String str;
        try {
            str = ((Context) this.context).getPackageManager().getPackageInfo(((Context) this.context).getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
        sb.append(str);
        sb.append(".");
        sb.append(getVersionCode().toString());
        return sb.toString();
    }

    /**
     * Defaults to true, so a first run is reported until the key holds false.
     */
    public boolean isFirstTime() {
        return ((SharedPreferences) this.context).getBoolean("is_first_time", true);
    }

    /**
     * When the Fs in delegate carries an IOException in b, a non-null bitmap is first handed to
     * pool.d and then the exception is thrown; with no stored exception the call does nothing.
     */
    @Override
    public void f(da pool, Bitmap bitmap) {
        IOException throwable = ((Fs) this.delegate).b;
        if (throwable != null) {
            if (bitmap != null) {
                pool.d(bitmap);
            }
            // rethrows the stored exception without declaring it
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Caches the answer in delegate, which must be null or a String here. A non-empty cached value
     * returns at once; otherwise the network country ISO is tried, then the locale's country, and
     * a blank result at each step moves on to the next, ending in an empty string. An empty result
     * is stored but triggers the lookup again on the next call.
     */
    public String getCountryCode() {
        String str = (String) this.delegate;
        if (str == null || str.isEmpty()) {
            if (AppUtils.isContextAlive((Context) this.context)) {
                // "phone" is the telephony service name; a value of only spaces counts as blank
                // and falls through to the locale.
                this.delegate = ((TelephonyManager) ((Context) this.context).getSystemService("phone")).getNetworkCountryIso();
                String str2 = (String) this.delegate;
                if (str2 == null || str2.trim().length() == 0) {
                    this.delegate = ((Context) this.context).getResources().getConfiguration().locale.getCountry();
                    String str3 = (String) this.delegate;
                    if (str3 == null || str3.trim().length() == 0) {
                        this.delegate = "";
                    }
                }
            } else {
                this.delegate = "";
            }
        }
        return (String) this.delegate;
    }

    /**
     * Keeps scale 1 and shifts by the size difference between delegate and context, using b along
     * x and c along y. Ordinals 1, 4 and 7 shift by half the c difference and 2, 5 and 8 by all of
     * it; 3, 4 and 5 shift by half the b difference and 6, 7 and 8 by all of it; 0 and values
     * above 8 leave the identity. Ordinal 4 with b 300 and 100 and c 200 and 100 translates by
     * -100 and -50.
     */
    public Matrix createCenterMatrix(a10 pivot) {
        Matrix matrix = new Matrix();
        float f = 0.0f;
        matrix.postScale(1.0f, 1.0f);
        float f2 = 0.0f;
        switch (pivot.ordinal()) {
            case 1:
                f = (((Ib) this.delegate).c - ((Ib) this.context).c) / 2.0f;
                break;
            case 2:
                f = ((Ib) this.delegate).c - ((Ib) this.context).c;
                break;
            case 3:
                f2 = (((Ib) this.delegate).b - ((Ib) this.context).b) / 2.0f;
                f = 0.0f;
                break;
            case 4:
                f2 = (((Ib) this.delegate).b - ((Ib) this.context).b) / 2.0f;
                f = (((Ib) this.delegate).c - ((Ib) this.context).c) / 2.0f;
                break;
            case 5:
                f2 = (((Ib) this.delegate).b - ((Ib) this.context).b) / 2.0f;
                f = ((Ib) this.delegate).c - ((Ib) this.context).c;
                break;
            case 6:
                f2 = ((Ib) this.delegate).b - ((Ib) this.context).b;
                f = 0.0f;
                break;
            case 7:
                f2 = ((Ib) this.delegate).b - ((Ib) this.context).b;
                f = (((Ib) this.delegate).c - ((Ib) this.context).c) / 2.0f;
                break;
            case 8:
                f2 = ((Ib) this.delegate).b - ((Ib) this.context).b;
                f = ((Ib) this.delegate).c - ((Ib) this.context).c;
                break;
            default:
                f = 0.0f;
                break;
        }
        matrix.postTranslate(-f2, -f);
        return matrix;
    }

    /**
     * The scale is the larger ratio. With context 100 by 200 and delegate 50 by 50, the
     * ratios 2 and 4 give 4. A zero b or c on delegate yields an infinite or NaN scale.
     */
    public Matrix createFillMatrix(a10 pivot) {
        Matrix matrix = new Matrix();
        // Scaling by the larger ratio makes the scaled delegate cover context on both axes, so the
        // offsets below position the overflow.
        float max = Math.max((float) ((Ib) this.context).b / ((Ib) this.delegate).b, (float) ((Ib) this.context).c / ((Ib) this.delegate).c);
        matrix.postScale(max, max);
        applyVerticalOffset(matrix, max, pivot);
        // With the example above, the scaled delegate is 200 by 200. Vertical overflow is 200 -
        // 200 = 0 and horizontal overflow is 200 - 100 = 100, so ordinal 4 shifts x by -50.
        applyHorizontalOffset(matrix, max, pivot);
        return matrix;
    }

    /**
     * Positions the scaled delegate vertically by its overflow, delegate.c times f minus
     * context.c: ordinals 1, 4 and 7 center it, 2, 5 and 8 align its far edge, and others leave
     * it. A negative overflow, as in fit mode, turns the shift positive.
     */
    public void applyVerticalOffset(Matrix matrix, float f, a10 pivot) {
        switch (pivot.ordinal()) {
            case 1:
            case 4:
            case 7:
                matrix.postTranslate(0.0f, -(((((Ib) this.delegate).c * f) - ((Ib) this.context).c) / 2.0f));
                break;
            case 2:
            case 5:
            case 8:
                matrix.postTranslate(0.0f, -((((Ib) this.delegate).c * f) - ((Ib) this.context).c));
                break;
            default:
                break;
        }
    }

    /**
     * Horizontal counterpart using b: ordinals 3, 4 and 5 center, 6, 7 and 8 align the far edge,
     * and others leave it.
     */
    public void applyHorizontalOffset(Matrix matrix, float f, a10 pivot) {
        switch (pivot.ordinal()) {
            case 3:
            case 4:
            case 5:
                matrix.postTranslate(-(((((Ib) this.delegate).b * f) - ((Ib) this.context).b) / 2.0f), 0.0f);
                break;
            case 6:
            case 7:
            case 8:
                matrix.postTranslate(-((((Ib) this.delegate).b * f) - ((Ib) this.context).b), 0.0f);
                break;
            default:
                break;
        }
    }

    /**
     * Scales by the smaller ratio so the whole delegate fits, then places it along the axis with
     * spare room. Context 100 by 200 with delegate 50 by 50 gives ratios 2 and 4 and scale 2. The
     * width ratio limits, so the vertical offset applies: 100 - 200 = -100, and ordinal 1 shifts y
     * by +50.
     */
    public Matrix createFitMatrix(a10 pivot) {
        Matrix matrix = new Matrix();
        float widthRatio = (float) ((Ib) this.context).b / ((Ib) this.delegate).b;
        float min = Math.min(widthRatio, (float) ((Ib) this.context).c / ((Ib) this.delegate).c);
        matrix.postScale(min, min);
        // Equal ratios also take this branch, and the offset is then zero.
        if (widthRatio == min) {
            applyVerticalOffset(matrix, min, pivot);
        } else {
            applyHorizontalOffset(matrix, min, pivot);
        }
        return matrix;
    }

    public int getFreshAppInstallCount() {
        return ((SharedPreferences) this.context).getInt("is_fresh_app_install", 0);
    }

    /**
     * The fallback is "9:00" parsed as 24-hour time and rewritten in the device locale's 12-hour
     * form, for example 9:00 AM in English; if that conversion throws, the fallback is null.
     */
    public String getDaysReminderTime() {
        String str = null;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("h:mm a", Locale.getDefault());
        try {
            str = simpleDateFormat2.format(simpleDateFormat.parse("9:00"));
        } catch (Throwable th) {
            th.printStackTrace();
        }
        return ((SharedPreferences) this.context).getString("days_reminder_time", str);
    }

    public void setAdFreePurchased(boolean z) {
        ((SharedPreferences.Editor) this.delegate).putBoolean("is_purchased_ad_free", z);
        ((SharedPreferences.Editor) this.delegate).commit();
    }

    /**
     * Guarded setters like this one skip silently when no editor is attached, unlike unguarded
     * ones such as setSessionToken, which need one.
     */
    public void setCanvasSnappingEnabled(boolean z) {
        Object obj = this.delegate;
        if (obj != null) {
            ((SharedPreferences.Editor) obj).putBoolean("is_canvas_snapping_enable", z);
            ((SharedPreferences.Editor) this.delegate).commit();
        }
    }

    public void setComponentGridlinesEnabled(boolean z) {
        Object obj = this.delegate;
        if (obj != null) {
            ((SharedPreferences.Editor) obj).putBoolean("is_component_gridlines_enable", z);
            ((SharedPreferences.Editor) this.delegate).commit();
        }
    }

    public void setComponentSnappingEnabled(boolean z) {
        Object obj = this.delegate;
        if (obj != null) {
            ((SharedPreferences.Editor) obj).putBoolean("is_component_snapping_enable", z);
            ((SharedPreferences.Editor) this.delegate).commit();
        }
    }

    /**
     * Only ever sets the flag to true; nothing in this class clears it.
     */
    public void markFontTipShown() {
        ((SharedPreferences.Editor) this.delegate).putBoolean("is_font_tip_show", true);
        ((SharedPreferences.Editor) this.delegate).commit();
    }

    public void setHapticEnabled(boolean z) {
        Object obj = this.delegate;
        if (obj != null) {
            ((SharedPreferences.Editor) obj).putBoolean("is_haptic_enable", z);
            ((SharedPreferences.Editor) this.delegate).commit();
        }
    }

    public void setCanvasGridlinesEnabled(boolean z) {
        Object obj = this.delegate;
        if (obj != null) {
            ((SharedPreferences.Editor) obj).putBoolean("is_canvas_gridlines_enable", z);
            ((SharedPreferences.Editor) this.delegate).commit();
        }
    }

    public void setShowingSyncDialog(boolean z) {
        ((SharedPreferences.Editor) this.delegate).putBoolean("is_showing_sync_dialog", z);
        ((SharedPreferences.Editor) this.delegate).commit();
    }

    public void setPurchasedDetail(String str) {
        ((SharedPreferences.Editor) this.delegate).putString("purchased_detail", str);
        ((SharedPreferences.Editor) this.delegate).commit();
    }

    public void setSafeAreaEnabled(boolean z) {
        Object obj = this.delegate;
        if (obj != null) {
            ((SharedPreferences.Editor) obj).putBoolean("is_safe_area_enable", z);
            ((SharedPreferences.Editor) this.delegate).commit();
        }
    }

    public String getPurchasedDetail() {
        return ((SharedPreferences) this.context).getString("purchased_detail", "");
    }

    /**
     * Falls back to DisplayUtils.defaultPrefixUrl when no prefix was stored.
     */
    public String getPrefixUrl() {
        return ((SharedPreferences) this.context).getString("prefix_url", DisplayUtils.defaultPrefixUrl);
    }

    /**
     * Needs a Context in context; "window" is the window service name. A 1080 by 2340 display
     * yields 1080x2340.
     */
    public String getScreenSize() {
        Display defaultDisplay = ((WindowManager) ((Context) this.context).getSystemService("window")).getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        return displayMetrics.widthPixels + "x" + displayMetrics.heightPixels;
    }

    /**
     * Splits a comma-separated list. An empty value gives an empty array rather than one empty id,
     * and String.split drops trailing empty items, so a,b, yields two ids.
     */
    public String[] getStickerFreeIds() {
        String string = ((SharedPreferences) this.context).getString("sticker_free_ids", "");
        return !string.isEmpty() ? string.split(",") : new String[0];
    }

    public String getSessionToken() {
        return ((SharedPreferences) this.context).getString("session_token", null);
    }


    /**
     * The default of -1 keeps a never-stored count apart from a stored zero.
     */
    public int getTotalDesignCount() {
        return ((SharedPreferences) this.context).getInt("total_design_count", -1);
    }

    /**
     * A failure reading the secure setting and a null value both yield an empty string.
     */
    public String getAndroidId() {
        String str;
        try {
            str = Settings.Secure.getString(((Context) this.context).getContentResolver(), "android_id");
        } catch (Throwable th) {
            th.printStackTrace();
            str = null;
        }
        return str == null ? "" : str;
    }

    public boolean isApiCachingEnabled() {
        return ((SharedPreferences) this.context).getBoolean("is_api_caching_enabled", true);
    }


    /**
     * Save-completion callback: context holds a String array whose first element is the new path,
     * and delegate holds the StickerEditorFragment. The path is stored and announced, and the
     * adapter gets the path as it stands after onSavePathChanged. Card data is rebuilt with the
     * background's sample image or an empty string, and the editor listener is refreshed last. An
     * empty array throws ArrayIndexOutOfBoundsException.
     */
    public void onComplete() {
        String str = ((String[]) this.context)[0];
        StickerEditorFragment stickerEditorFragment = (StickerEditorFragment) this.delegate;
        stickerEditorFragment.savePath = str;
        stickerEditorFragment.onSavePathChanged();
        String str2 = stickerEditorFragment.savePath;
        String img = (stickerEditorFragment.backgroundData == null
                || stickerEditorFragment.backgroundData.getSampleImg() == null
                || stickerEditorFragment.backgroundData.getSampleImg().isEmpty()) ? "" :
                stickerEditorFragment.backgroundData.getSampleImg();
        stickerEditorFragment.getClass();
        String str3 = stickerEditorFragment.savePath;
        stickerEditorFragment.getClass();
        BannerJson bannerJson = stickerEditorFragment.adapter;
        if (bannerJson != null) {
            bannerJson.setSaveFilePath(stickerEditorFragment.savePath);
        }
        stickerEditorFragment.buildCardData(img);
        EditorCallback2 editorCallback2 = stickerEditorFragment.editorListener;
        if (editorCallback2 != null) {
            ((EditorFragment) editorCallback2).refreshEditor();
        }
    }

    @Override
    public void onError(Throwable th) {
    }

    @Override
    public void onNext(Object obj) {
        Boolean bool = (Boolean) obj;
    }


    /**
     * Review-flow completion for the RatingDialog in delegate, with the BottomSheetDialog in
     * context. A completion faster than ratingConfig.minReviewFlowDuration is taken to mean the
     * review sheet never appeared, so the app's own dialog is shown; a slower one is taken as
     * shown, and the sheet is dismissed.
     */
    @Override
    public void onComplete(Task task) {
        long elapsedRealtime = SystemClock.elapsedRealtime();
        RatingDialog ratingDialog = (RatingDialog) this.delegate;
        // elapsedRealtime is monotonic, so wall-clock changes do not skew the duration. A request
        // at 10000 ms completed at 10300 with a 1000 ms minimum gives a diff of 300, below the
        // minimum, so the fallback branch runs.
        long j = elapsedRealtime - ratingDialog.reviewRequestTime;
        int i = RatingDialog.dialogShowCount;
        Log.i("qW", ">>> onComplete : diff <<< " + j);
        long minDuration = ratingDialog.ratingConfig.minReviewFlowDuration;
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.context;
        if (j < minDuration) {
            Log.i("qW", ">>> onComplete : SHOW OUR OTHER RATING DIALOG AS GOOGLE RATING NOT SHOWN 0 <<< ");
            // HOPE_RATING first tells the click listener the review was not shown and then shows
            // the hope sheet; other styles open the plain rating dialog.
            if (ratingDialog.ratingStyle == RatingStyle.HOPE_RATING) {
                DialogClickListener dialogClickListener = ratingDialog.ratingConfig.dialogClickListener;
                if (dialogClickListener != null) {
                    dialogClickListener.onReviewNotShown();
                }
                ratingDialog.showHopeRating(bottomSheetDialog);
            } else {
                ratingDialog.showRatingDialog();
            }
        } else {
            Log.i("qW", ">>> onComplete : DO NOTHING AS GOOGLE RATING SHOWN <<< ");
            DialogClickListener dialogClickListener2 = ratingDialog.ratingConfig.dialogClickListener;
            if (dialogClickListener2 != null) {
                dialogClickListener2.onReviewShown();
            }
            RatingDialog.dismissDialog(ratingDialog, bottomSheetDialog);
        }
        // Reset whichever branch ran.
        ratingDialog.isReviewFlowRunning = false;
    }

    @Override
    public void onSubscribe(Zo disposable) {

    }

    /**
     * Loads a typeface for each FontCatalog in context through FontDownloadFragment.loadTypeface,
     * using the fragment in delegate; null entries are skipped.
     */
    @Override
    public void p() {
        ArrayList<FontCatalog> arrayList = (ArrayList<FontCatalog>) this.context;
        // Each entry has its own try, so one failing entry does not stop later entries from
        // getting a typeface.
        for (int i = 0; i < arrayList.size(); i++) {
            try {
                if (arrayList.get(i) != null) {
                    arrayList.get(i).setTypeface(FontDownloadFragment.loadTypeface((FontDownloadFragment) delegate, arrayList
                            .get(i)));
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void v(RangeSeekBar rangeSeekBar) {
        // Reads the first thumb's value and truncates it. Only the exact stops 0, 25, 50, 75 and
        // 100 map to seekBarLevel 1 to 5, so 50 gives level 3 while 49.9 becomes 49 and changes
        // nothing.
        int i2 = (int) rangeSeekBar.getRangeSeekBarState()[0].value;
        if (i2 == 0) {
            // The static level is set before the listener check, so it changes even with no editor
            // listener; the layer change receives the String in context.
            EditorConfig.seekBarLevel = 1;
            EditorFragment editorFragment = ((OptionsContainerFragment) delegate).editorListener;
            if (editorFragment != null) {
                editorFragment.applyLayerChange(-1, null, (String) this.context, 3);
            }
        } else if (i2 == 25) {
            EditorConfig.seekBarLevel = 2;
            EditorFragment editorFragment2 = ((OptionsContainerFragment) delegate).editorListener;
            if (editorFragment2 != null) {
                editorFragment2.applyLayerChange(-1, null, (String) this.context, 3);
            }
        } else if (i2 == 50) {
            EditorConfig.seekBarLevel = 3;
            EditorFragment editorFragment3 = ((OptionsContainerFragment) delegate).editorListener;
            if (editorFragment3 != null) {
                editorFragment3.applyLayerChange(-1, null, (String) this.context, 3);
            }
        } else if (i2 == 75) {
            EditorConfig.seekBarLevel = 4;
            EditorFragment editorFragment4 = ((OptionsContainerFragment) delegate).editorListener;
            if (editorFragment4 != null) {
                editorFragment4.applyLayerChange(-1, null, (String) this.context, 3);
            }
        } else if (i2 == 100) {
            EditorConfig.seekBarLevel = 5;
            EditorFragment editorFragment5 = ((OptionsContainerFragment) delegate).editorListener;
            if (editorFragment5 != null) {
                editorFragment5.applyLayerChange(-1, null, (String) this.context, 3);
            }
        }
    }

    // ---- the editor's page indicator role (built with the EditorFragment)

    /** Binds the editor's page indicator to its page pager; the library's attacher is kept in context. */
    @Override
    public void attachToPager(ScrollingPagerIndicator indicator, ViewPager2 pager) {
        ViewPager2Attacher attacher = new ViewPager2Attacher();
        // Storing the attacher in context replaces whatever it held, so an instance in this role
        // cannot also serve preferences or other context-based roles.
        this.context = attacher;
        attacher.attachToPager(indicator, pager);
    }

    @Override
    public void detachFromPager() {
        // The type check makes a repeated call, or a call before attaching, a no-op.
        if (this.context instanceof ViewPager2Attacher) {
            ((ViewPager2Attacher) this.context).detachFromPager();
            this.context = null;
        }
    }

    // ---- the preferences role under the names other classes use

    /** The preferences (the same object as context once attachPreferences ran). */
    public Object store;
    /**
     * Another alias of the preferences, set by attachPreferences.
     */
    public Object preferences;
    public Object sharedPreferences;
    /** The preferences' editor (the same object as delegate once attachPreferences ran). */
    public Object editor;
    /** Screen orientation last recorded for the editor (1 portrait, 2 landscape). */
    public int orientation = 1;
    /** The ad-free state seen by the last shouldRefresh call. */
    private Boolean lastRefreshAdFree;

    /**
     * Makes this instance the settings store: context, store, preferences and sharedPreferences
     * hold the preferences, delegate and editor their editor.
     */
    public void attachPreferences(SharedPreferences prefs, SharedPreferences.Editor prefsEditor) {
        this.context = prefs;
        this.store = prefs;
        this.preferences = prefs;
        this.sharedPreferences = prefs;
        // Setters write through delegate and getters read context, so both must come from the same
        // preferences file for a value just set to be read back.
        this.delegate = prefsEditor;
        this.editor = prefsEditor;
    }

    /**
     * Returns null when context is unset or holds another role's object, so the guarded getters
     * return their defaults instead of throwing.
     */
    private SharedPreferences prefsOrNull() {
        return this.context instanceof SharedPreferences ? (SharedPreferences) this.context : null;
    }

    /** Base URL of downloadable assets (fonts, resources) the server sent; "" when none. */
    public String getAssetBaseUrl() {
        SharedPreferences prefs = prefsOrNull();
        return prefs == null ? "" : prefs.getString("asset_base_url", "");
    }

    /** A recorded purchase (subscription or one-time) of the PRO plan. */
    public boolean isProUser() {
        SharedPreferences prefs = prefsOrNull();
        return prefs != null && prefs.getBoolean("is_pro_user", false);
    }

    /**
     * Reads the same key as isPurchasedAdFree and, unlike the guarded getters, casts context
     * directly.
     */
    public boolean isAdFree() {
        return isPurchasedAdFree();
    }

    /**
     * Writes is_pro_user, the key isProUser reads.
     */
    public void setPurchased(boolean purchased) {
        ((SharedPreferences.Editor) this.delegate).putBoolean("is_pro_user", purchased);
        ((SharedPreferences.Editor) this.delegate).commit();
    }

    /** Records (or clears) the PRO purchase on the settings store; called after a verified purchase. */
    public static void setPremiumUser(boolean premium) {
        // Needs attachPreferences to have run on the shared instance; with no editor, the cast of
        // null succeeds and putBoolean throws NullPointerException.
        getListInstance().setPurchased(premium);
    }

    /** Records (or clears) the PRO unlock that a verified purchase gives, in the settings store. */
    public static void setProUnlocked(boolean unlocked) {
        // Writes is_purchased_ad_free, not is_pro_user, so it changes isAdFree, isPurchasedAdFree
        // and shouldRefresh but not isProUser.
        getListInstance().setAdFreePurchased(unlocked);
    }

    /** The last verified purchase, as JSON; "" when none. */
    public String getPurchaseJson() {
        SharedPreferences prefs = prefsOrNull();
        return prefs == null ? "" : prefs.getString("purchase_json", "");
    }

    public void setPurchaseJson(String json) {
        ((SharedPreferences.Editor) this.delegate).putString("purchase_json", json);
        ((SharedPreferences.Editor) this.delegate).commit();
    }

    /** Records whether the weekly subscription is active. */
    public void setWeeklySubsPurchased(boolean purchased) {
        ((SharedPreferences.Editor) this.delegate).putBoolean("is_weekly_subs_purchased", purchased);
        ((SharedPreferences.Editor) this.delegate).commit();
    }

    public void setCanvasGridlinesActive(boolean active) {
        setCanvasGridlinesEnabled(active);
    }

    public void setCanvasSnappingActive(boolean active) {
        setCanvasSnappingEnabled(active);
    }

    /** The country of the device (network, else locale); on the instance holding a Context. */
    public String getCountry() {
        return getCountryCode();
    }

    /** Screen size in pixels as "WxH"; on the instance holding a Context. */
    public String getResolution() {
        return getScreenSize();
    }

    /**
     * True when the PRO state changed since the last call (lists then redraw their PRO badges);
     * the first call only records the state.
     */
    public boolean shouldRefresh() {
        // With no preferences attached, the state counts as false. Successive states false, false,
        // true, true give results false, false, true, false; the first call only records.
        boolean adFree = prefsOrNull() != null && isPurchasedAdFree();
        boolean changed = lastRefreshAdFree != null && lastRefreshAdFree != adFree;
        lastRefreshAdFree = adFree;
        return changed;
    }

    /**
     * T is inferred as RuntimeException at the call site and the cast is erased, so the checked
     * exception passes through callers without a throws clause. The RuntimeException return type
     * lets callers write throw sneakyThrow(...) to end a branch.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
