package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Shows a menu as a popup: the menu, the listener told when it closes or an item is chosen, and
 * the id of the submenu opened last (0 when none).
 */
public class PopupMenuPresenter {
    public final MenuBuilder menu;
    public MenuPresenterCallback callback;
    public int openSubMenuId;

    public PopupMenuPresenter(MenuBuilder menu, MenuPresenterCallback callback) {
        this.menu = menu;
        this.callback = callback;
    }
}
