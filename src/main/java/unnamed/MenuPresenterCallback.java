package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Told when a menu (or one of its sub-menus) opens, closes, or has an item selected.
 */
public interface MenuPresenterCallback {
    default void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    }

    /** Returns true when the callback handled the opening. */
    default boolean onMenuOpened(MenuBuilder menu) {
        return false;
    }

    /** A menu is about to open; returns true when handled. */
    default boolean onOpenMenu(MenuBuilder menu) {
        return onOpenSubMenu(menu);
    }

    /** A sub-menu is about to open; returns true when handled. */
    default boolean onOpenSubMenu(MenuBuilder menu) {
        return onMenuOpened(menu);
    }

    default boolean onMenuItemSelected(MenuBuilder menu) {
        return false;
    }
}
