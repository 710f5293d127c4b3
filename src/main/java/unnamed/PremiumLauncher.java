package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Opens the purchase screen from a Pro tool of the editor, telling it where the user came from
 * (two analytics key/value pairs). Nothing is unlocked here.
 */
public final class PremiumLauncher {

    private PremiumLauncher() {
    }

    public static void launch(String key1, String value1, String key2, String value2, Fragment from) {
        Analytics.openProScreen(key1, value1, key2, value2, from);
    }
}
