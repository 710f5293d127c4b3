package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

/**
 * Runs a moment after the pointer rests on a menu item: closes the menu that was open after the
 * hovered one and opens the item's sub-menu, keeping its parent open.
 */
public final class HoverRunnable implements Runnable {
    public final MultiCallbackAdapter listener;
    public final CascadingPopup.MenuInfo next;
    public final MenuItemImpl item;
    public final MenuBuilder menu;

    public HoverRunnable(MultiCallbackAdapter listener, CascadingPopup.MenuInfo next, MenuItemImpl item, MenuBuilder menu) {
        this.listener = listener;
        this.next = next;
        this.item = item;
        this.menu = menu;
    }

    @Override
    public void run() {
        CascadingPopup popup = (CascadingPopup) listener.target;
        if (next != null) {
            popup.closeImmediately = true;
            next.target.close(false);
            popup.closeImmediately = false;
        }
        if (item.isEnabled() && item.hasSubMenu()) {
            // 4 keeps the parent menu open while the sub-menu opens.
            menu.performItemAction(item, 4);
        }
    }
}
