package unnamed;

import android.view.View;

/**
 * Applies the system-bar insets to a view and returns the insets left for its children.
 */
public interface WindowInsetsHandler {
    WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets);
}
