package unnamed;

import android.util.Log;

/**
 * Receives a JSON asset read by AssetJsonLoader, chosen by kind: 13 stores the bundled font
 * catalogue as the offline font JSON; 14 stores the list of fonts to hide.
 */
public final class AssetJsonCallback {
    public static final String KEY_HIDDEN_FONTS = "ob_font_hide_json";

    public final int kind;

    public AssetJsonCallback(int kind) {
        this.kind = kind;
    }

    public void onJsonLoaded(String json) {
        if (json == null || json.isEmpty()) {
            return;
        }
        CachePrefs prefs = CachePrefs.getInstance();
        switch (kind) {
            case 13:
                prefs.setFontJson(json);
                break;
            case 14:
                if (prefs.editor != null) {
                    prefs.editor.putString(KEY_HIDDEN_FONTS, json);
                    prefs.editor.apply();
                }
                break;
            default:
                Log.i("AssetJsonCallback", "json of kind " + kind + " ignored");
        }
    }

    public void onJsonFailed(Throwable error) {
        Log.w("AssetJsonCallback", "asset not read (kind " + kind + "): " + error);
    }
}
