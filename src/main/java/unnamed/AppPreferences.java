package unnamed;

import android.content.SharedPreferences;

/**
 * Per-item unlocks kept in the app's settings: the ids of Pro pictures this person may use
 * without a subscription, stored comma-separated under "unlocked_ids". A subscription unlocks
 * everything by itself; this list only covers single items.
 */
public final class AppPreferences {
    public static final String KEY_UNLOCKED_IDS = "unlocked_ids";
    private static AppPreferences instance;

    private AppPreferences() {
    }

    public static synchronized AppPreferences getInstance() {
        if (instance == null) {
            instance = new AppPreferences();
        }
        return instance;
    }

    /** The unlocked ids in the order they were unlocked; empty when there are none. */
    public String[] getUnlockedIds() {
        Object store = AppSettings.getListInstance() != null ? AppSettings.getListInstance().preferences : null;
        if (!(store instanceof SharedPreferences)) {
            return new String[0];
        }
        String stored = ((SharedPreferences) store).getString(KEY_UNLOCKED_IDS, "");
        if (stored == null || stored.trim().isEmpty()) {
            return new String[0];
        }
        return stored.trim().split("\\s*,\\s*");
    }
}
