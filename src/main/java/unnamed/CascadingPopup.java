package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.appcompat.view.menu.MenuBuilder;

import java.util.ArrayList;

/**
 * A menu shown as a cascade of popups, one per open sub-menu: the open menus in order and the
 * handler that delays opening a hovered sub-menu.
 */
public class CascadingPopup {
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final ArrayList<MenuInfo> menuInfos = new ArrayList<>();
    /** Set while a menu is closed to make room for another, so it closes without animation. */
    public boolean closeImmediately;

    /** One open menu of the cascade. */
    public static final class MenuInfo {
        public final MenuBuilder target;
        public final int position;

        public MenuInfo(MenuBuilder target, int position) {
            this.target = target;
            this.position = position;
        }
    }
}
