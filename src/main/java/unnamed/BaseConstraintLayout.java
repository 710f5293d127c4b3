package unnamed;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Base ConstraintLayout implementing {@link StateListener}. */
public abstract class BaseConstraintLayout extends ConstraintLayout implements StateListener {
    public static final int INITIAL_STATE = 0;

    /** Passes the subclass's context and attributes to ConstraintLayout. */
    protected BaseConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
