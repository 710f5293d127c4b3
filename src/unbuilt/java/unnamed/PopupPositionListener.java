/*
 * On every scroll change in the observed view tree, moves the host's PopupWindow to the position
 * PopupController computes, keeping its current size.
 */
package unnamed;

import android.graphics.PointF;
import android.view.ViewTreeObserver;
import android.widget.PopupWindow;

public final class PopupPositionListener implements ViewTreeObserver.OnScrollChangedListener {

    public final PopupController host;

    public PopupPositionListener(PopupController host) {
        this.host = host;

    }

    @Override
    public final void onScrollChanged() {
        PointF location = PopupController.computePosition(this.host);
        PopupWindow popupWindow = this.host.popupWindow;
        // Casting truncates the coordinates, e.g. 12.7 becomes 12.
        popupWindow.update((int) location.x, (int) location.y, popupWindow.getWidth(), this.host.popupWindow.getHeight());
    }
}
