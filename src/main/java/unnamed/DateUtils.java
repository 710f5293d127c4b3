package unnamed;

import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date checks of subscription periods, the status code of an API error, the session token of a
 * guest login answer, and small string joins.
 */
public final class DateUtils {

    private static final String TAG = "DateUtils";

    private DateUtils() {
    }

    /**
     * Moves the calendar (the purchase time) forward by amount of field and tells whether that
     * end lies before now: the period has passed. The calendar is changed.
     */
    public static boolean hasPeriodElapsed(Calendar calendar, int field, int amount, SimpleDateFormat formatter, Date now) {
        calendar.add(field, amount);
        Date end = calendar.getTime();
        if (formatter != null) {
            Log.i(TAG, "period ends " + formatter.format(end) + ", now " + formatter.format(now));
        }
        return end.before(now);
    }

    public static boolean isExpired(Calendar calendar, int field, int amount, SimpleDateFormat formatter, Date now) {
        return hasPeriodElapsed(calendar, field, amount, formatter, now);
    }

    /** The HTTP status code the error carries. */
    public static int getStatusCode(ApiError error) {
        return error.getCode();
    }

    /** Stores the session token of a guest login answer in the settings. */
    public static void storeSessionData(ConfigResponse configResponse, AppSettings settings) {
        settings.setSessionToken(configResponse.getResponse().getSessionToken());
    }

    public static void storeSessionToken(ConfigResponse configResponse, AppSettings settings) {
        storeSessionData(configResponse, settings);
    }

    // ---- string joins

    public static StringBuilder builderOf(String text, String separator) {
        return BundleUtils.builderOf(text, separator);
    }

    /** builder + separator + name, as a string. */
    public static String joinPath(StringBuilder builder, String separator, String name) {
        return builder.append(separator).append(name).toString();
    }

    /** A builder holding the path followed by the separator. */
    public static StringBuilder appendSeparator(String path, String separator) {
        return new StringBuilder().append(path).append(separator);
    }

    /** The value as text followed by the suffix. */
    public static String formatValue(Object value, String suffix) {
        return String.valueOf(value) + suffix;
    }

    /** The prefix followed by the text. */
    public static String format(String prefix, String text) {
        return prefix + text;
    }
}
