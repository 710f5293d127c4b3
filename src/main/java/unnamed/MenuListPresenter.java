package unnamed;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * Shows a menu's non-action items as list rows: holds the menu, the inflater and the row layout
 * (each row view is a MenuView.ItemView) that MenuItemAdapter uses.
 */
public class MenuListPresenter {
    public final int itemLayoutRes;
    public Context context;
    public LayoutInflater inflater;
    public MenuBuilder menu;
    public MenuItemAdapter adapter;

    public MenuListPresenter(Context context, int itemLayoutRes) {
        this.itemLayoutRes = itemLayoutRes;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
    }

    /** Binds the presenter to menu; the adapter, if made, is refreshed. */
    public void initForMenu(Context context, MenuBuilder menu) {
        if (context != null) {
            this.context = context;
            this.inflater = LayoutInflater.from(context);
        }
        this.menu = menu;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The list adapter over the menu's rows, made on first call. */
    public MenuItemAdapter getAdapter() {
        if (adapter == null) {
            adapter = new MenuItemAdapter(this);
        }
        return adapter;
    }
}
