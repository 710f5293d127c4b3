package unnamed;

import android.content.SharedPreferences;

/** Preferences of the background remover (filled by the Application from its own preferences file). */
public final class BgRemoverPrefs {
    private static BgRemoverPrefs instance;

    public SharedPreferences prefs;
    public SharedPreferences.Editor editor;

    private BgRemoverPrefs() {
    }

    public static synchronized BgRemoverPrefs getInstance() {
        if (instance == null) {
            instance = new BgRemoverPrefs();
        }
        return instance;
    }
}
