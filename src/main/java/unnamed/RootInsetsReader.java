package unnamed;

import android.view.View;

import androidx.core.view.ViewCompat;

/**
 * Reads the insets the window's root view received, or null before the view is attached.
 */
public final class RootInsetsReader {
    private RootInsetsReader() {
    }

    public static WindowInsetsWrapper getRootInsets(View view) {
        return WindowInsetsWrapper.wrap(ViewCompat.getRootWindowInsets(view));
    }
}
