package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class ViewLayoutUtils {
    // Shared match-parent layout params with all margins cleared
    public static final ViewGroup.MarginLayoutParams zeroMargins;

    static {
        // Initialize shared params and clear all margins once
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(-1, -1);
        zeroMargins = params;
        // All users share this one mutable instance, so changing it affects every view using it.
        params.setMargins(0, 0, 0, 0);
    }

    // Recursively check whether any view group in the tree is running a layout-change transition
    public static boolean hasChangingLayout(View view) {
        // Depth-first search that stops at the first group whose transition is changing layout.
        // Plain views and empty groups give false.
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
            if (layoutTransition != null && layoutTransition.isChangingLayout()) {
                return true;
            }
            int childCount = viewGroup.getChildCount();
            for (int i = 0; i < childCount; i++) {
                if (hasChangingLayout(viewGroup.getChildAt(i))) {
                    return true;
                }
            }
        }
        return false;
    }
}
