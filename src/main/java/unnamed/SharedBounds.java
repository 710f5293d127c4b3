/*
 * Shares one instance and one RectF through static fields, so every caller sees the same bounds.
 */
package unnamed;

import android.graphics.RectF;

public final class SharedBounds implements BoundsProvider {

    public static final SharedBounds instance = new SharedBounds();
    public static final RectF bounds = new RectF();

}
