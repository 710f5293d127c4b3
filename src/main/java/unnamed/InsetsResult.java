package unnamed;

import androidx.core.view.WindowInsetsCompat;

/** Window insets handed to an InsetsListener, and the insets it returns (DEFAULT: consumed nothing special). */
public class InsetsResult {
    public static final InsetsResult DEFAULT = new InsetsResult(WindowInsetsCompat.CONSUMED);

    public final WindowInsetsCompat insets;

    public InsetsResult(WindowInsetsCompat insets) {
        this.insets = insets;
    }
}
