/*
 * Adapts a menu's non-action items for a list, leaving out the one item that is currently
 * expanded. expandedIndex caches that item's position among the non-action items, or -1 when there
 * is none. It is computed at construction and again at the start of each notifyDataSetChanged,
 * before the list is told to refresh, so getCount and getItem read a matching index after each
 * notify. Rows are inflated from the presenter's layout, whose root must implement
 * MenuView.ItemView.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {

    public final MenuListPresenter presenter;

    public int expandedIndex = -1;

    public MenuItemAdapter(MenuListPresenter presenter) {
        this.presenter = presenter;
        updateExpandedIndex();
    }

    public final void updateExpandedIndex() {
        // The expanded item is matched by identity; if it is null or not among the non-action
        // items, the index ends up -1.
        MenuItemImpl expandedItem = this.presenter.menu.getExpandedItem();
        if (expandedItem != null) {
            ArrayList<MenuItemImpl> nonActionItems = this.presenter.menu.getNonActionItems();
            int size = nonActionItems.size();
            for (int i = 0; i < size; i++) {
                if (nonActionItems.get(i) == expandedItem) {
                    this.expandedIndex = i;
                    return;
                }
            }
        }
        this.expandedIndex = -1;
    }

    @Override // android.widget.Adapter
    public final MenuItemImpl getItem(int i) {
        ArrayList<MenuItemImpl> nonActionItems = this.presenter.menu.getNonActionItems();
        int expanded = this.expandedIndex;
        // the expanded item is hidden from the list, so skip over it
        if (expanded >= 0 && i >= expanded) {
            i++;
        }
        return nonActionItems.get(i);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        int size = this.presenter.menu.getNonActionItems().size();
        // One row fewer while an item is expanded: 5 items give a count of 4.
        return this.expandedIndex < 0 ? size : size - 1;
    }

    @Override // android.widget.Adapter
    public final long getItemId(int i) {
        // The position doubles as the id, so ids shift when items are added or removed.
        return i;
    }

    @Override // android.widget.Adapter
    public final View getView(int i, View view, ViewGroup viewGroup) {
        // A recycled view is reused as it is; only new rows are inflated, without being attached
        // to the parent.
        if (view == null) {
            MenuListPresenter presenter = this.presenter;
            view = presenter.inflater.inflate(presenter.itemLayoutRes, viewGroup, false);
        }
        ((MenuView.ItemView) view).initialize(getItem(i), 0);
        return view;
    }

    @Override // android.widget.BaseAdapter
    public final void notifyDataSetChanged() {
        // Recomputed first so the refresh reads the new count and mapping.
        updateExpandedIndex();
        super.notifyDataSetChanged();
    }
}
