package com.ui.view.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A floating action button that opens a column of smaller action buttons (its other children)
 * and closes them again.
 */
public class FloatingActionMenu extends LinearLayout {
    /** True while the menu is open. */
    public boolean openFlag;

    public FloatingActionMenu(Context context) {
        super(context);
        setOrientation(VERTICAL);
    }

    public FloatingActionMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            getChildAt(getChildCount() - 1).setOnClickListener(new unnamed.ClickHandler2(this, 8));
        }
        showItems(false);
    }

    /** Closes the menu when open (open is the current state), opens it when closed. */
    public void toggleMenu(boolean open) {
        openFlag = !open;
        showItems(openFlag);
    }

    private void showItems(boolean show) {
        for (int i = 0; i < getChildCount() - 1; i++) {
            getChildAt(i).setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
