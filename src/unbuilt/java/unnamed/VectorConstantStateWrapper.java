/*
 * Constant state that wraps another: each newDrawable variant asks the wrapped state for a
 * drawable with the same resources and theme and puts it inside a fresh VectorDrawableWrapper.
 * canApplyTheme and getChangingConfigurations are forwarded unchanged.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.VectorDrawable;

public final class VectorConstantStateWrapper extends Drawable.ConstantState {

    public final Drawable.ConstantState delegateState;

    public VectorConstantStateWrapper(Drawable.ConstantState constantState) {
        this.delegateState = constantState;
    }

    @Override
    public final Drawable newDrawable() {
        VectorDrawableWrapper wrapper = new VectorDrawableWrapper();
        // The wrapped state must produce a VectorDrawable; anything else fails this cast with
        // ClassCastException, and the same holds in the other two variants.
        wrapper.delegateDrawable = (VectorDrawable) this.delegateState.newDrawable();
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        VectorDrawableWrapper wrapper = new VectorDrawableWrapper();
        wrapper.delegateDrawable = (VectorDrawable) this.delegateState.newDrawable(resources);
        return wrapper;
    }

    @Override
    public final Drawable newDrawable(Resources resources, Resources.Theme theme) {
        VectorDrawableWrapper wrapper = new VectorDrawableWrapper();
        wrapper.delegateDrawable = (VectorDrawable) this.delegateState.newDrawable(resources, theme);
        return wrapper;
    }

    @Override
    public final boolean canApplyTheme() {
        return this.delegateState.canApplyTheme();
    }

    @Override
    public int getChangingConfigurations() {
        return this.delegateState.getChangingConfigurations();
    }
}
