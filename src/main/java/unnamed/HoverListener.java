package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Told when the pointer enters a menu item (postAtTime: open its sub-menu after a short delay)
 * and when it leaves it (removeCallbacks: cancel what was pending for that menu).
 */
public interface HoverListener {
    default void postAtTime(MenuBuilder menu, MenuItemImpl item) {
    }

    default void removeCallbacks(MenuBuilder menu, MenuItemImpl item) {
    }
}
