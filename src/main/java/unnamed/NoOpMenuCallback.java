/*
 * Menu presenter callback that ignores menu closing and always returns false from onOpenSubMenu.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

public final class NoOpMenuCallback implements MenuPresenterCallback {
  @Override
  public void onCloseMenu(MenuBuilder menuBuilder, boolean b) {

  }

  @Override
  public boolean onOpenSubMenu(MenuBuilder menuBuilder) {
    return false;
  }
}
