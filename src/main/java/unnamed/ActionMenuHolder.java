package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * A toolbar's overflow menu: its items, the view it opens from, the popup now showing and the
 * one waiting to be shown (TaskRunner2 kind 0 shows it once the anchor is attached).
 */
public class ActionMenuHolder {
    public MenuBuilder menu;
    public Object anchorView;
    public PopupHolder activePopup;
    public PopupHolder pendingPopup;
}
