/*
 * Hides the keyboard through the window token of the focused view, or of the decor view when
 * nothing has focus.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Hides the soft keyboard of an activity.
 */
public final class KeyboardUtil {

    private KeyboardUtil() {
    }

    public static void hideKeyboard(Activity activity) {
        // A null or finishing activity is skipped.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        View focus = activity.getCurrentFocus();
        if (focus == null) {
            // The decor view belongs to the same window, so its token serves when no view has
            // focus.
            focus = activity.getWindow() != null ? activity.getWindow().getDecorView() : null;
        }
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without the service or any view, the call does nothing.
        if (manager != null && focus != null) {
            manager.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }
}
