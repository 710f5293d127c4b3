package unnamed;

import android.graphics.Typeface;

/**
 * A font was applied: its row, its file url and the loaded typeface.
 */
public interface FunCallbackRouter {
    void onFontApplied(int position, String fontUrl, Typeface typeface);
}
