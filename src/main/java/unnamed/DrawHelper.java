package unnamed;

import android.graphics.Rect;
import android.view.View;

/** Applies a clip rectangle to a view once a transition has computed it. */
public final class DrawHelper {
    private DrawHelper() {
    }

    /** Clips the view to bounds; null removes the clip. */
    public static void applyBounds(Rect bounds, View view) {
        view.setClipBounds(bounds);
    }
}
