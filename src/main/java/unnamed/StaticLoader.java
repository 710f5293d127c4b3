package unnamed;

import androidx.appcompat.app.AppCompatDelegate;

/**
 * Made once when the editor class loads: forces the shared AppCompat state (night mode and
 * compat resources) to be initialised before the editor's views inflate.
 */
public class StaticLoader {

    public StaticLoader() {
        int mode = AppCompatDelegate.getDefaultNightMode();
    }
}
