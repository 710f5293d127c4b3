package unnamed;

import android.util.Log;

/** Log lines of the icon picker. */
public final class PickerLog {
    private PickerLog() {
    }

    public static void verbose(String tag, String message) {
        Log.v(tag, message);
    }
}
