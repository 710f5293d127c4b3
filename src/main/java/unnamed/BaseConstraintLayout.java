package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Base ConstraintLayout implementing {@link StateListener}. */
public abstract class BaseConstraintLayout extends ConstraintLayout implements StateListener {
    public static final int INITIAL_STATE = 0;

    /**
     * Passes a null context and null attributes to ConstraintLayout. Subclasses get no
     * Context-taking constructor.
     */
    protected BaseConstraintLayout() {
        super(null, null);
    }
}
