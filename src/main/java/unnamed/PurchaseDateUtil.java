package unnamed;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Date checks for subscriptions whose state is judged from the stored purchase time. */
public final class PurchaseDateUtil {
    private PurchaseDateUtil() {
    }

    /**
     * Moves {@code start} (the purchase time) on by {@code amount} of the Calendar {@code field}
     * and tells whether that end of the period lies before {@code now}. {@code format} only
     * renders the two times for the log.
     */
    public static boolean isPeriodElapsed(Calendar start, int field, int amount, SimpleDateFormat format, Date now) {
        start.add(field, amount);
        Date end = start.getTime();
        if (format != null) {
            AppLog.d("PurchaseDateUtil", "period ends " + format.format(end) + ", now " + format.format(now));
        }
        return end.before(now);
    }
}
