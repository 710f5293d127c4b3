package unnamed;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

/**
 * The system-window insets of a view (status bar at the top, navigation bar, cut-outs), with the
 * left, top, right and bottom sizes in pixels.
 */
public final class WindowInsetsWrapper {
    private final WindowInsetsCompat insets;

    private WindowInsetsWrapper(WindowInsetsCompat insets) {
        this.insets = insets;
    }

    /** Wraps the given insets; null stays null. */
    public static WindowInsetsWrapper wrap(WindowInsetsCompat insets) {
        return insets == null ? null : new WindowInsetsWrapper(insets);
    }

    public WindowInsetsCompat unwrap() {
        return insets;
    }

    private Insets bars() {
        return insets.getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
    }

    public int getLeft() {
        return bars().left;
    }

    public int getTop() {
        return bars().top;
    }

    public int getRight() {
        return bars().right;
    }

    public int getBottom() {
        return bars().bottom;
    }

    /** These insets with the system-window sides replaced by the given sizes. */
    public WindowInsetsWrapper replace(int left, int top, int right, int bottom) {
        return new WindowInsetsWrapper(new WindowInsetsCompat.Builder(insets)
                .setInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout(),
                        Insets.of(left, top, right, bottom))
                .build());
    }
}
