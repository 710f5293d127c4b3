package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseLinearLayout extends LinearLayoutCompat implements LayoutComponent {
    /**
     * Passes the subclass's context and attribute set to LinearLayoutCompat.
     */
    protected BaseLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
