package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Small shared helpers. Static: the analytics events of content picks (each a bundle of
 * parameters sent through AnalyticsManager) and the screen-name bundle, bitmap byte sizes, copying
 * streams, the data-store file, list set-up, context checks and messages. Instances: the light
 * status- and navigation-bar switches of a window's insets controller, which the API-specific
 * controllers override.
 */
public class AnalyticsBundleFactory {
    private static AnalyticsBundleFactory instance;
    /** Parameters sent with every event since the last reset (the screen the person is on). */
    private static final Bundle commonParams = new Bundle();

    public AnalyticsBundleFactory() {
    }

    public static synchronized AnalyticsBundleFactory getInstance() {
        if (instance == null) {
            instance = new AnalyticsBundleFactory();
        }
        return instance;
    }

    /** Light (dark-icon) status bar on or off. */
    public void setLightStatusBar(boolean light) {
    }

    /** Light (dark-icon) navigation bar on or off. */
    public void setLightNavigationBar(boolean light) {
    }

    public void setLightNavBar(boolean light) {
        setLightNavigationBar(light);
    }

    // ---- analytics ----

    /** Sets up the common parameters once at start. */
    public static void init() {
        reset();
    }

    /** Drops the common parameters (a new screen starts). */
    public static void reset() {
        synchronized (commonParams) {
            commonParams.clear();
        }
    }

    public static void clear() {
        reset();
    }

    /** Marks the start of a new flow (tab change): the common parameters start empty. */
    public static void prepare() {
        reset();
    }

    /** A copy of the common parameters to add to an event. */
    public static Bundle getCommonParams() {
        synchronized (commonParams) {
            return new Bundle(commonParams);
        }
    }

    /** A new event bundle holding the common parameters. */
    public static Bundle create() {
        return getCommonParams();
    }

    public static Bundle createBundle() {
        return getCommonParams();
    }

    private static void send(String event, Bundle bundle) {
        try {
            AnalyticsManager.getInstance().logEvent(bundle, event);
        } catch (Throwable t) {
            Log.w("Analytics", "event " + event + " not sent", t);
        }
    }

    /** A content item (background, sticker, text theme) picked from a category. */
    public static void logImageSelected(String categoryName, String itemId, String imagePath, String screenName, String contentType, String isPro, String searchTag) {
        Bundle bundle = createBundle();
        bundle.putString("category_name", categoryName);
        bundle.putString("item_id", itemId);
        bundle.putString("item_url", imagePath);
        bundle.putString("screen_name", screenName);
        bundle.putString("content_type", contentType);
        bundle.putString("is_pro", isPro);
        if (searchTag != null && !searchTag.isEmpty()) {
            bundle.putString("search_tag", searchTag);
        }
        send("content_selected", bundle);
    }

    public static void logTrendingCategoryValuesEvent(String source, String itemId, String imageUrl, String screenName, String contentType, String isFree, String searchTag) {
        logImageSelected(source, itemId, imageUrl, screenName, contentType, isFree, searchTag);
    }

    /** A search result picked: its category, the search words and tag, the screen and the item type. */
    public static void build(String catalogName, String categoryName, String searchKeyword, String screenName, String itemType, String isFree, String searchTag) {
        Bundle bundle = createBundle();
        bundle.putString("catalog_name", catalogName);
        bundle.putString("category_name", categoryName);
        bundle.putString("search_keyword", searchKeyword);
        bundle.putString("screen_name", screenName);
        bundle.putString("content_type", itemType);
        bundle.putString("is_pro", isFree);
        bundle.putString("search_tag", searchTag);
        send("search_item_selected", bundle);
    }

    /** The default gradient was used. */
    public static void logDefaultEvent() {
        send("default_gradient_selected", createBundle());
    }

    /** The editor was left. */
    public static void logEditorExit() {
        send("editor_exit", createBundle());
    }

    // ---- bitmaps and files ----

    /** Bytes a bitmap's pixels take. */
    public static int byteSizeOf(Bitmap bitmap) {
        if (bitmap.isRecycled()) {
            throw new IllegalStateException("Cannot obtain size for recycled Bitmap: " + bitmap);
        }
        try {
            return bitmap.getAllocationByteCount();
        } catch (NullPointerException e) {
            return bitmap.getHeight() * bitmap.getRowBytes();
        }
    }

    /** Bytes a bitmap of this size and config takes (4 per pixel when the config is null). */
    public static int byteSizeFor(int width, int height, Bitmap.Config config) {
        int bytesPerPixel;
        if (config == null) {
            bytesPerPixel = 4;
        } else {
            switch (config) {
                case ALPHA_8:
                    bytesPerPixel = 1;
                    break;
                case RGB_565:
                case ARGB_4444:
                    bytesPerPixel = 2;
                    break;
                case RGBA_F16:
                    bytesPerPixel = 8;
                    break;
                default:
                    bytesPerPixel = 4;
                    break;
            }
        }
        return width * height * bytesPerPixel;
    }

    /** Copies all of input into output; returns the byte count. Neither stream is closed. */
    public static long copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        int read;
        while ((read = input.read(buffer)) != -1) {
            output.write(buffer, 0, read);
            total += read;
        }
        output.flush();
        return total;
    }

    /** The file of a data store with the given file name, under the app's files/datastore. */
    public static File getDataStoreFile(Context context, String fileName) {
        return new File(context.getApplicationContext().getFilesDir(), "datastore/" + fileName);
    }

    // ---- lists ----

    /** Lists whose rows keep their size: fixed size, no change animations. */
    public static void setupRecyclerView(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        recyclerView.setHasFixedSize(true);
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof DefaultItemAnimator) {
            ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    public static void configureRecyclerView(RecyclerView recyclerView) {
        setupRecyclerView(recyclerView);
    }

    /** Distance in pixels from the child's centre to the centre of the list (positive to the right). */
    public static int calculateOffset(RecyclerView.LayoutManager layoutManager, View child, Object helper) {
        int childCenter = layoutManager.getDecoratedLeft(child) + layoutManager.getDecoratedMeasuredWidth(child) / 2;
        int containerCenter = layoutManager.getPaddingLeft()
                + (layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight()) / 2;
        return childCenter - containerCenter;
    }

    // ---- checks and messages ----

    public static boolean isContextAlive(Context context) {
        return AppUtils.isContextAlive(context);
    }

    public static boolean isActivityAlive(Context context) {
        return AppUtils.isContextAlive(context);
    }

    public static boolean isContextValid(Context context) {
        return AppUtils.isContextAlive(context);
    }

    /** Shows the message as a snackbar on the given view, or as a toast without one. */
    public static void showMessage(Context context, Object anchor, String message) {
        if (message == null || !isContextAlive(context)) {
            return;
        }
        if (anchor instanceof View) {
            Snackbar.make((View) anchor, message, Snackbar.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
