package unnamed;

import android.graphics.Rect;
import android.util.Log;
import android.view.View;

import java.lang.reflect.Method;

/**
 * Lets a view consume the insets it fits (computeFitSystemWindows): inoutInsets is left with what
 * the view did not take, outLocalInsets gets what it took. The method is hidden, so it is reached
 * by reflection; when that fails the insets stay as they were.
 */
public final class ViewApi29 {
    private ViewApi29() {
    }

    public static void computeFitSystemWindows(View view, Rect inoutInsets, Rect outLocalInsets) {
        try {
            Method method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
            method.setAccessible(true);
            method.invoke(view, inoutInsets, outLocalInsets);
        } catch (Exception e) {
            Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e);
        }
    }
}
