package unnamed;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Applies window insets to a view; set on a view as the library's insets listener, which wraps
 * the insets in an InsetsResult.
 */
public interface InsetsListener extends OnApplyWindowInsetsListener {

    InsetsResult onApplyWindowInsets(View view, InsetsResult insets);

    @Override
    default WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        InsetsResult result = onApplyWindowInsets(view, new InsetsResult(insets));
        return result == null || result == InsetsResult.DEFAULT ? insets : result.insets;
    }
}
