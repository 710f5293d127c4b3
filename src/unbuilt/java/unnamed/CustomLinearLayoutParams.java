/*
 * A LinearLayout.LayoutParams subclass whose four constructors each pass a size, XML attributes or
 * a params object to copy straight to the matching superclass constructor.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class CustomLinearLayoutParams extends LinearLayout.LayoutParams {
    public CustomLinearLayoutParams(int width, int height) {
        super(width, height);
    }

    public CustomLinearLayoutParams(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    public CustomLinearLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    /**
     * This superclass constructor also copies the source's margins.
     */
    public CustomLinearLayoutParams(MarginLayoutParams source) {
        super(source);
    }
}
