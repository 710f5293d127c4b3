package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The font picker's stored state: the font catalogue JSON (with downloaded fonts merged in), the
 * time of the last deleted-font sync and the session token, in the preferences file
 * "ob_font_sync".
 */
public final class SyncManager {
    private static SyncManager instance;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    private SyncManager() {
    }

    public static synchronized SyncManager getInstance() {
        if (instance == null) {
            instance = new SyncManager();
        }
        return instance;
    }

    public void init(Context context) {
        if (prefs == null) {
            prefs = context.getApplicationContext().getSharedPreferences("ob_font_sync", Context.MODE_PRIVATE);
            editor = prefs.edit();
        }
    }

    /** The stored catalogue JSON, or "" before one was saved. */
    public String loadFontData() {
        return prefs == null ? "" : prefs.getString("ob_font_data", "");
    }

    public void saveFontData(String json) {
        if (editor != null) {
            editor.putString("ob_font_data", json);
            editor.apply();
        }
    }
}
