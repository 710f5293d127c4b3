/*
 * ListPopupWindow variant for menus: its drop-down list reports hover events back to it, and it
 * forwards them to an optional MultiCallbackAdapter. The static block looks up PopupWindow's
 * non-public setTouchModal(boolean) by reflection once per class load, and only on API 28 and
 * below. On newer versions, or when the lookup fails, sSetTouchModalMethod stays null, so code
 * that uses it has to check for null.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.PopupWindow;

import java.lang.reflect.Method;

public final class MenuPopupWindow extends ListPopupWindow implements HoverListener {
    private static final String TAG = "MenuPopupWindow";

    public static final Method sSetTouchModalMethod;

    static {
        Method method;
        try {
            if (Build.VERSION.SDK_INT <= 28) {
                method = PopupWindow.class.getDeclaredMethod(
                        "setTouchModal", new Class[]{Boolean.TYPE});
            } else {
                method = null;
            }
        } catch (NoSuchMethodException e) {
            method = null;
            Log.i(TAG, "Could not find method setTouchModal() on PopupWindow. Oh well.");
        }
        sSetTouchModalMethod = method;
    }

    /**
     * Null by default; the hover calls below are silently dropped until it is set.
     */
    public MultiCallbackAdapter mHoverCallbacks;

    public MenuPopupWindow(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
    }

    @Override
    public void removeCallbacks(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        MultiCallbackAdapter multiCallbackAdapter = this.mHoverCallbacks;
        if (multiCallbackAdapter != null) {
            multiCallbackAdapter.removeCallbacks(menuBuilder, menuItemImpl);
        }
    }

    @Override
    public void postAtTime(MenuBuilder menuBuilder, MenuItemImpl menuItemImpl) {
        MultiCallbackAdapter multiCallbackAdapter = this.mHoverCallbacks;
        if (multiCallbackAdapter != null) {
            multiCallbackAdapter.postAtTime(menuBuilder, menuItemImpl);
        }
    }

    @Override
    public ListViewBase createDropDownListView(Context context, boolean z) {
        // Each created list gets this window as its hover listener, which is how hover events
        // reach removeCallbacks and postAtTime.
        DropDownListView dropDownListView = new DropDownListView(context, z);
        dropDownListView.setHoverListener(this);
        return dropDownListView;
    }
}
