/*
 * Formats the current time as year-month-day and 24-hour hours:minutes:seconds through one static
 * formatter, built with the default locale when the class loads.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimestampFormatter {
    public ContentResolver contentResolver;
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    public TimestampFormatter(Context applicationContext) {
        contentResolver = applicationContext.getContentResolver();
    }

    public static String getTimestamp() {
        Date currentDate = new Date();
        return dateFormat.format(currentDate);
    }

    /**
     * This constructor leaves contentResolver null.
     */
    public TimestampFormatter() {
    }
}
