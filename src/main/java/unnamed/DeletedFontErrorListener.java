package unnamed;

import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** A failed deleted-font request is logged; the next start asks again from the same sync time. */
public final class DeletedFontErrorListener implements Response.ErrorListener {
    public final FontConfigManager manager;

    public DeletedFontErrorListener(FontConfigManager manager) {
        this.manager = manager;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.w("ObFontConfigManager", "syncDeletedFonts failed: " + error);
    }
}
