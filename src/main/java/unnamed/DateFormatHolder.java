package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

/** The date format of session timestamps ("yyyy-MM-dd HH:mm:ss"). */
public final class DateFormatHolder {
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);

    private DateFormatHolder() {
    }
}
