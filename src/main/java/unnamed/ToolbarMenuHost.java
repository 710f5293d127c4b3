package unnamed;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

/**
 * A toolbar used as the action bar: the toolbar and the window callback its menu events go to.
 */
public class ToolbarMenuHost {
    /** The toolbar's wrapper, through which the overflow menu state is read. */
    public static final class DecorToolbar {
        public final Toolbar toolbar;

        public DecorToolbar(Toolbar toolbar) {
            this.toolbar = toolbar;
        }
    }

    public final DecorToolbar decorToolbar;
    public final Window.Callback windowCallback;

    public ToolbarMenuHost(Toolbar toolbar, Window.Callback windowCallback) {
        this.decorToolbar = new DecorToolbar(toolbar);
        this.windowCallback = windowCallback;
    }
}
