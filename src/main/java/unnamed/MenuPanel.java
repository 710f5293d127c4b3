package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * One panel of a window's menus (the options menu is feature 0, the action bar 108): its menu
 * and whether it is open.
 */
public final class MenuPanel {
    public final int featureId;
    public MenuBuilder menu;
    public boolean isOpen;

    public MenuPanel(int featureId) {
        this.featureId = featureId;
    }
}
