package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

/**
 * The window decoration of an activity screen: its root view and the view that takes the
 * system-bar insets (with the status-bar guard drawn under a translucent bar), the window's menu
 * panels, and the contextual popup (its content view, the popup window it shows in and its fade
 * animation).
 */
public class PopupHolder {
    public final Context context;
    public final Window window;
    public ViewGroup rootGroup;
    /** The view whose top margin takes the top inset. */
    public View insetView;
    public Rect insetsRect;
    public Rect localInsetsRect;
    /** Coloured view drawn under the status bar; made the first time a top inset appears. */
    public View statusGuard;
    /** True when the content keeps the top inset itself even with a guard. */
    public boolean keepTopInset;

    public MenuPanel[] panels;
    public boolean hasActionBar;
    public boolean isDestroyed;

    public ContentView contentView;
    public PopupWindow popupWindow;
    public Fade animator;

    public PopupHolder(Context context, Window window) {
        this.context = context;
        this.window = window;
    }

    /** Tells the window's callback that a panel closed, unless this holder is destroyed. */
    public void callOnPanelClosed(int featureId, MenuPanel panel, Menu menu) {
        if (menu == null && panel != null) {
            menu = panel.menu;
        }
        if (panel != null && !panel.isOpen) {
            return;
        }
        Window.Callback callback = window != null ? window.getCallback() : null;
        if (callback != null && !isDestroyed) {
            callback.onPanelClosed(featureId, menu);
        }
    }

    /** Closes the panel; with doCallback the window's callback hears of it. */
    public void closePanel(MenuPanel panel, boolean doCallback) {
        if (doCallback) {
            callOnPanelClosed(panel.featureId, panel, null);
        }
        if (panel.menu != null) {
            panel.menu.close();
        }
        panel.isOpen = false;
    }

    /** Closes the open panel that shows the given menu (and tells the window's callback). */
    public void closeMenu(androidx.appcompat.view.menu.MenuBuilder menu) {
        if (panels == null) {
            return;
        }
        for (MenuPanel panel : panels) {
            if (panel != null && panel.menu == menu && panel.isOpen) {
                closePanel(panel, true);
            }
        }
    }

    public boolean isShowing() {
        return popupWindow != null && popupWindow.isShowing();
    }

    /** Shows the content view in the popup window at the top of the root view. */
    public void show(int x, int y, boolean focusable, boolean animate) {
        if (contentView == null || rootGroup == null) {
            return;
        }
        if (popupWindow == null) {
            popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        }
        contentView.setVisibility(View.VISIBLE);
        if (animate) {
            contentView.setAlpha(0f);
            animator = new Fade(contentView);
            animator.start();
        }
        popupWindow.showAtLocation(rootGroup, Gravity.TOP | Gravity.FILL_HORIZONTAL, x, y);
    }

    /** The popup's content; reset drops what it showed. */
    public static class ContentView extends FrameLayout {
        public ContentView(Context context) {
            super(context);
        }

        public void reset() {
            removeAllViews();
        }
    }

    /** Fades a view in; cancel stops it where it is. */
    public static final class Fade {
        public final View view;

        public Fade(View view) {
            this.view = view;
        }

        public void start() {
            view.animate().alpha(1f).setDuration(200L).start();
        }

        /** Stops the fade; the argument is the listener to tell, unused here. */
        public void cancel(Object listener) {
            view.animate().cancel();
        }
    }
}
