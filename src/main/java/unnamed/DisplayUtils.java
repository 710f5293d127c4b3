package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.logging.Logger;

/**
 * Screen metrics and unit conversion, plus the content server's addresses: the Application sets
 * the service name, service URL and bucket names from the native server configuration, and
 * resolveServerUrls derives the API and image base URLs that ApiConstants reads.
 */
public final class DisplayUtils {

    /** Scheme part of the server address ("http://", "https://"), from the native config. */
    public static String serviceName = "";
    /** Service name followed directly by the base URL, e.g. "https://host/app/". */
    public static String serviceUrl = "";
    /** Storage bucket of template and catalogue images. */
    public static String bucketName = "";
    /** Storage bucket of tutorial videos. */
    public static String videoBucketName = "";
    /** Base of every API endpoint: an endpoint URL is this followed by its name. */
    public static String serverUrl = "";
    /** Base of the bucket's image files. */
    public static String imageBaseUrl = "";
    /** Prefix of relative image paths in template JSON until the server sends its own. */
    public static String defaultPrefixUrl = "";

    private DisplayUtils() {
    }

    /**
     * Derives serverUrl, imageBaseUrl and defaultPrefixUrl from serviceUrl and bucketName. Runs
     * once the Application has set those, before ApiConstants first loads.
     */
    public static void resolveServerUrls() {
        String base = serviceUrl == null ? "" : serviceUrl;
        if (!base.isEmpty() && !base.endsWith("/")) {
            base = base + "/";
        }
        serverUrl = base;
        imageBaseUrl = base.isEmpty() || bucketName == null || bucketName.isEmpty() ? base : base + bucketName + "/";
        defaultPrefixUrl = imageBaseUrl;
    }

    // ---- screen metrics

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    /** Screen width in pixels. */
    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    /** Screen height in pixels. */
    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getDensity(Context context) {
        return metrics(context).density;
    }

    public static float convertDpToPixel(Context context, float dp) {
        return dp * metrics(context).density;
    }

    public static float dpToPx(Context context, float dp) {
        return convertDpToPixel(context, dp);
    }

    /**
     * Grid columns for catalogue images: 2 on a phone in portrait, 3 on a phone in landscape
     * or a tablet in portrait, 4 on a tablet in landscape.
     */
    public static int getColumnCount(Activity activity) {
        boolean landscape = activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        boolean tablet = (activity.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
        if (tablet) {
            return landscape ? 4 : 3;
        }
        return landscape ? 3 : 2;
    }

    /**
     * Distance in pixels from the child's centre to the centre of the list along the layout
     * manager's scroll direction: how far a snap scroll must move to centre the child.
     */
    public static int calculateOffset(RecyclerView.LayoutManager layoutManager, View child, Object helper) {
        boolean horizontal = layoutManager instanceof LinearLayoutManager
                ? ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL
                : layoutManager.canScrollHorizontally();
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        int childCenter;
        int containerCenter;
        if (horizontal) {
            int start = layoutManager.getDecoratedLeft(child) - params.leftMargin;
            int size = layoutManager.getDecoratedMeasuredWidth(child) + params.leftMargin + params.rightMargin;
            childCenter = start + size / 2;
            int space = layoutManager.getWidth() - layoutManager.getPaddingLeft() - layoutManager.getPaddingRight();
            containerCenter = layoutManager.getPaddingLeft() + space / 2;
        } else {
            int start = layoutManager.getDecoratedTop(child) - params.topMargin;
            int size = layoutManager.getDecoratedMeasuredHeight(child) + params.topMargin + params.bottomMargin;
            childCenter = start + size / 2;
            int space = layoutManager.getHeight() - layoutManager.getPaddingTop() - layoutManager.getPaddingBottom();
            containerCenter = layoutManager.getPaddingTop() + space / 2;
        }
        return childCenter - containerCenter;
    }

    // ---- image headers (animated image decoding)

    /** The image type the first parser recognises in the buffer. */
    public static ImageHeaderParser.ImageType getBufferImageType(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, buffer);
    }

    /** The image type the first parser recognises in the stream, which is reset afterwards. */
    public static ImageHeaderParser.ImageType getStreamImageType(List<ImageHeaderParser> parsers, InputStream stream, ArrayPool arrayPool) throws IOException {
        return ImageHeaderParserUtils.getType(parsers, stream, arrayPool);
    }

    // ---- task queue logging

    /** Logs one line about a queued task at FINE level: the queue entry, then the message. */
    public static void logTask(Logger logger, Object entry, Object queue, String message) {
        logger.fine(queue + " " + String.format("%-22s", message) + ": " + entry);
    }

    /** A duration in nanoseconds as a short, aligned text in s, ms or µs. */
    public static String formatNanos(long nanos) {
        String text;
        if (nanos <= -999_500_000L) {
            text = ((nanos - 500_000_000L) / 1_000_000_000L) + " s ";
        } else if (nanos <= -999_500L) {
            text = ((nanos - 500_000L) / 1_000_000L) + " ms";
        } else if (nanos <= 0L) {
            text = ((nanos - 500L) / 1_000L) + " µs";
        } else if (nanos < 999_500L) {
            text = ((nanos + 500L) / 1_000L) + " µs";
        } else if (nanos < 999_500_000L) {
            text = ((nanos + 500_000L) / 1_000_000L) + " ms";
        } else {
            text = ((nanos + 500_000_000L) / 1_000_000_000L) + " s ";
        }
        return String.format("%6s", text);
    }
}
