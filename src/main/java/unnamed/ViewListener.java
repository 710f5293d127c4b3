package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

import com.rollerbannermaker.R;

/**
 * Watches a screen's layout for the soft keyboard (kind 1: the sticker search): when the keyboard
 * closes, the search box gives up its focus, so its cursor goes away.
 */
public final class ViewListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final View view;
    public final int kind;
    private boolean keyboardShown;

    public ViewListener(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        View root = view.getRootView();
        if (root == null || root.getHeight() == 0) return;
        Rect visible = new Rect();
        view.getWindowVisibleDisplayFrame(visible);
        boolean shown = root.getHeight() - visible.bottom > root.getHeight() * 0.15f;
        if (keyboardShown && !shown) {
            View search = view.findViewById(R.id.searchedTag);
            if (search != null) {
                search.clearFocus();
            }
        }
        keyboardShown = shown;
    }
}
