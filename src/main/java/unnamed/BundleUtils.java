package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentActivity;

import com.android.volley.Cache;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Small shared helpers: argument bundles from key/value pairs, item inflation, the process-wide
 * Volley request queue (RequestQueueHolder's) and its cache, seek bar steps, string joins,
 * Crashlytics logging, and opening the paywall from the sticker editor with a "come_from" bundle.
 */
public final class BundleUtils {

    private BundleUtils() {
    }

    // ---- bundles from "key, value, key, value ..." string pairs

    /** A bundle holding each key followed by its string value. */
    public static Bundle bundleOf(String... keyValues) {
        Bundle bundle = new Bundle();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            bundle.putString(keyValues[i], keyValues[i + 1]);
        }
        return bundle;
    }

    public static Bundle createBundle(String... keyValues) {
        return bundleOf(keyValues);
    }

    public static Bundle singleEntryBundle(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle twoEntryBundle(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    public static Bundle bundleOfPair(String key, String value) {
        return bundleOf(key, value);
    }

    public static Bundle bundleOfTwoPairs(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    public static Bundle createBundleWithExtra(String key1, String value1, String key2, String value2) {
        return bundleOf(key1, value1, key2, value2);
    }

    // ---- layout inflation for adapters

    /** Inflates the layout with the inflater of the parent's context. */
    public static View inflate(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, root, attachToRoot);
    }

    public static View inflateItem(ViewGroup parent, int layoutId, ViewGroup root, boolean attachToRoot) {
        return inflate(parent, layoutId, root, attachToRoot);
    }

    // ---- the Volley queue

    /** The process-wide request queue (RequestQueueHolder's), created with the application context on first use. */
    public static RequestQueue getRequestQueue(Context context) {
        return RequestQueueHolder.getInstance(context.getApplicationContext()).getRequestQueue();
    }

    /** The cache of the process-wide queue. */
    public static Cache getRequestCache(Context context) {
        return getRequestQueue(context).getCache();
    }

    public static Cache getCache(Context context) {
        return getRequestCache(context);
    }

    /** Queues the request on the process-wide queue. */
    public static void addToRequestQueue(Context context, Request<?> request) {
        getRequestQueue(context).add(request);
    }

    public static void addRequest(Context context, Request<?> request) {
        addToRequestQueue(context, request);
    }

    public static void enqueue(Context context, Request<?> request) {
        addToRequestQueue(context, request);
    }

    public static void addToQueue(Context context, Request<?> request) {
        addToRequestQueue(context, request);
    }

    // ---- seek bar steps

    /** Moves the bar up by step; the bar clamps at its maximum. */
    public static void increaseProgress(ProgressBar bar, int step) {
        bar.setProgress(bar.getProgress() + step);
    }

    public static void incrementProgress(ProgressBar bar, int step) {
        increaseProgress(bar, step);
    }

    /** Moves the bar down by step; the bar clamps at its minimum. */
    public static void decreaseProgress(ProgressBar bar, int step) {
        bar.setProgress(bar.getProgress() - step);
    }

    public static void decrementProgress(ProgressBar bar, int step) {
        decreaseProgress(bar, step);
    }

    /** One step down, as the minus button of a seek bar panel does. */
    public static void setProgress(ProgressBar bar, int step) {
        decreaseProgress(bar, step);
    }

    // ---- font catalogue responses

    /** Number of font families in the response's data. */
    public static int countFontFamilies(DataResponse response) {
        return response.getData().getFontFamily().size();
    }

    public static int getFontFamilyCount(DataResponse response) {
        return countFontFamilies(response);
    }

    public static int countFamilies(DataResponse response) {
        return countFontFamilies(response);
    }

    // ---- session

    /** Stores the session token of the server's answer in the settings. */
    public static void saveSession(ConfigResponse configResponse, AppSettings settings) {
        settings.setSessionToken(configResponse.getResponse().getSessionToken());
    }

    // ---- string joins

    public static String appendPair(StringBuilder builder, String first, String second) {
        return builder.append(first).append(second).toString();
    }

    public static String appendTriple(StringBuilder builder, String first, String second, String third) {
        return builder.append(first).append(second).append(third).toString();
    }

    /** A builder holding the text followed by the separator, ready for more appends. */
    public static StringBuilder builderOf(String text, String separator) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        builder.append(separator);
        return builder;
    }

    // ---- Crashlytics

    /** Records the log text as a non-fatal exception. */
    public static void logCrashlytics(String log, FirebaseCrashlytics crashlytics) {
        crashlytics.recordException(new Throwable(log));
    }

    public static void logToCrashlytics(String log, FirebaseCrashlytics crashlytics) {
        logCrashlytics(log, crashlytics);
    }

    // ---- paywall from the sticker editor

    /**
     * Opens the paywall over the editor's activity with a bundle of the two pairs (where the
     * request came from and which sub menu), as a colour pick without the purchase does.
     */
    public static void openPurchaseScreen(String key1, String value1, String key2, String value2, StickerEditorFragment fragment) {
        FragmentActivity activity = fragment.getActivity();
        if (AppUtils.isContextAlive(activity)) {
            PurchaseUtility.getInstance().openPurchaseScreen(activity, bundleOf(key1, value1, key2, value2), null);
        }
    }

    public static void sendEvent(String key1, String value1, String key2, String value2, StickerEditorFragment fragment) {
        openPurchaseScreen(key1, value1, key2, value2, fragment);
    }

    public static void logEvent(String key1, String value1, String key2, String value2, StickerEditorFragment fragment) {
        openPurchaseScreen(key1, value1, key2, value2, fragment);
    }
}
