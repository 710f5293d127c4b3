/*
 * Gives a transition a fixed epicenter rectangle. Type 0 returns the rectangle as stored, even
 * when it is null or empty. Any other type returns null instead of an empty or missing rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

public final class EpicenterRectCallback extends Transition.EpicenterCallback {
    public final int type;
    public final Rect epicenter;

    public EpicenterRectCallback(int type, Rect rect) {
        this.type = type;
        this.epicenter = rect;
    }

    @Override // android.transition.Transition.EpicenterCallback
    public final Rect onGetEpicenter(Transition transition) {
        switch (this.type) {
            case 0:
                return this.epicenter;
            default:
                Rect rect = this.epicenter;
                if (rect == null || rect.isEmpty()) {
                    return null;
                }
                return rect;
        }
    }
}
