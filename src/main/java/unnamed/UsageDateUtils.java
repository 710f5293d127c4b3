package unnamed;

import android.content.SharedPreferences;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dates around the app's first use, which the reminders are timed from. The first use is stored
 * in the preference "app_use_date" as "yyyy-MM-dd HH:mm:ss"; reminder times are "h:mm a".
 */
public final class UsageDateUtils {
    public static final String DATE_PATTERN = "yyyy-MM-dd";
    public static final String STORED_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private UsageDateUtils() {
    }

    /** The date part ("yyyy-MM-dd") of a stored first-use value; the text before the first space. */
    public static String toDatePart(String stored) {
        if (stored == null) {
            return "";
        }
        String trimmed = stored.trim();
        int space = trimmed.indexOf(' ');
        return space < 0 ? trimmed : trimmed.substring(0, space);
    }

    /** Parses "yyyy-MM-dd h:mm a" (a date part joined with a reminder time). */
    public static Date parseDateTime(String dateTime) throws ParseException {
        return new SimpleDateFormat(DATE_PATTERN + " h:mm a", Locale.getDefault()).parse(dateTime);
    }

    /**
     * Whole days from the recorded first use to today (calendar days, not 24-hour periods); 0 when
     * no first use is recorded or it cannot be read.
     */
    public static long daysSinceFirstUse() {
        SharedPreferences preferences = (SharedPreferences) AppSettings.getListInstance().preferences;
        String stored = preferences.getString("app_use_date", "");
        if (stored == null || stored.isEmpty()) {
            return 0L;
        }
        try {
            Date first = new SimpleDateFormat(DATE_PATTERN, Locale.US).parse(toDatePart(stored));
            Calendar start = Calendar.getInstance();
            start.setTime(first);
            startOfDay(start);
            Calendar today = Calendar.getInstance();
            startOfDay(today);
            long diff = (today.getTimeInMillis() + today.get(Calendar.ZONE_OFFSET) + today.get(Calendar.DST_OFFSET))
                    - (start.getTimeInMillis() + start.get(Calendar.ZONE_OFFSET) + start.get(Calendar.DST_OFFSET));
            long days = TimeUnit.MILLISECONDS.toDays(diff);
            return Math.max(0L, days);
        } catch (Throwable th) {
            th.printStackTrace();
            return 0L;
        }
    }

    private static void startOfDay(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
