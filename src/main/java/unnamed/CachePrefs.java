package unnamed;

import android.content.SharedPreferences;

/**
 * The font picker's saved settings: the font catalogue JSON (bundled offline list merged with the
 * server's and the user's own fonts) and a few flags. The application sets prefs and editor at
 * start-up.
 */
public final class CachePrefs {
    private static final String KEY_FONT_JSON = "ob_font_json";
    private static final String KEY_CUSTOM_FONT_ADDED = "ob_font_is_custom_font_added";

    private static CachePrefs instance;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    public static synchronized CachePrefs getInstance() {
        if (instance == null) {
            instance = new CachePrefs();
        }
        return instance;
    }

    public static CachePrefs get() {
        return getInstance();
    }

    /** The saved font catalogue JSON; empty until one is saved. */
    public String getFontJson() {
        return prefs != null ? prefs.getString(KEY_FONT_JSON, "") : "";
    }

    public String getCachedJson() {
        return getFontJson();
    }

    public void setFontJson(String json) {
        if (editor != null) {
            editor.putString(KEY_FONT_JSON, json);
            editor.apply();
        }
    }

    public void saveJson(String json) {
        setFontJson(json);
    }

    public void saveString(String json) {
        setFontJson(json);
    }

    public void setCustomFontAdded(boolean added) {
        if (editor != null) {
            editor.putBoolean(KEY_CUSTOM_FONT_ADDED, added);
            editor.apply();
        }
    }
}
