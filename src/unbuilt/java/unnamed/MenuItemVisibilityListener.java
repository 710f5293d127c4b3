/*
 * Passes an ActionProvider visibility change on to the menu callback of the item held in
 * menuItemHolder.
 */
package unnamed;

import android.view.ActionProvider;

/** MenuItem VisibilityListener. */
public final class MenuItemVisibilityListener implements ActionProvider.VisibilityListener {

    public final MenuWrapper menuWrapper;
    public final ActionProvider provider;
    public ActionRouter menuItemHolder;

    public MenuItemVisibilityListener(MenuWrapper menuWrapper, ActionProvider provider) {
        this.menuWrapper = menuWrapper;
        this.provider = provider;
    }

    @Override
    public final void onActionProviderVisibilityChanged(boolean isVisible) {
        // The field is read once into a local; if it is null, the change is dropped. isVisible is
        // not forwarded, so the callback is only told that the item's visibility changed.
        ActionRouter menuItemHolder = this.menuItemHolder;

        if (menuItemHolder != null) {
            // The cast assumes the holder's target is a MenuItemImpl.
            MenuItemImpl item = (MenuItemImpl) menuItemHolder.target;
            item.menuCallback.onItemVisibleChanged(item);
        }
    }
}
