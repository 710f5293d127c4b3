package unnamed;

import androidx.appcompat.widget.LinearLayoutCompat;

public abstract class BaseLinearLayout extends LinearLayoutCompat implements LayoutComponent {
    /**
     * Passes a null context and a null attribute set to LinearLayoutCompat.
     */
    protected BaseLinearLayout() {
        super(null, null);
    }
}
