/*
 * Keeps tint state for a view's background and reapplies it to the current background drawable.
 * backgroundTint holds a tint list looked up from the background resource id.
 * internalBackgroundTint holds values set through the setSupportBackgroundTint methods. Each set
 * method ends in applySupportBackgroundTint, which picks one source by a fixed precedence and
 * passes it to DrawableManager.tintDrawable with the view's drawable state.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.WeakHashMap;

public final class BackgroundHelper {
    public TintInfo backgroundTint;
    public final DrawableManager drawableManager;
    public TintInfo internalBackgroundTint;
    /**
     * Scratch TintInfo reused on each apply and cleared before use.
     */
    public TintInfo tmpInfo;
    public final View view;
    /**
     * -1 means no background resource is recorded; reset restores it.
     */
    public int backgroundResId = -1;

    public BackgroundHelper(View view) {
        this.view = view;
        DrawableManager manager = DrawableManager.get();
        this.drawableManager = manager;
    }

    /**
     * Precedence applies only when the view has a background. If backgroundTint is set, a list or
     * mode reported for the view by ViewBackgroundTintCompat wins. Otherwise
     * internalBackgroundTint is used, then backgroundTint. Example: a resource tint exists and the
     * view reports only a mode, so tmpInfo carries that mode with no list and
     * internalBackgroundTint is ignored.
     */
    public final void applySupportBackgroundTint() {
        View view = this.view;
        PorterDuff.Mode mode;
        Drawable background = view.getBackground();
        if (background != null) {
            if (this.backgroundTint != null) {
                if (this.tmpInfo == null) {
                    this.tmpInfo = new TintInfo(0);
                }
                TintInfo tintInfo = this.tmpInfo;
                // All four fields are reset because tmpInfo still holds the previous call's
                // values.
                tintInfo.tintList = null;
                tintInfo.hasTintList = false;
                tintInfo.tintMode = null;
                tintInfo.hasTintMode = false;
                WeakHashMap viewMap = StyledDrawableUtils.viewMap;
                ColorStateList tintList = ViewBackgroundTintCompat.getBackgroundTintList(view);
                if (tintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = tintList;
                }
                mode = ViewBackgroundTintCompat.getBackgroundTintMode(view);
                if (mode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = mode;
                }
                // Returning here keeps the fallbacks below from overriding the view's own values.
                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    DrawableManager.tintDrawable(background, tintInfo, view.getDrawableState());
                    return;
                }
            }
            TintInfo tintInfo2 = this.internalBackgroundTint;
            if (tintInfo2 != null) {
                DrawableManager.tintDrawable(background, tintInfo2, view.getDrawableState());
            } else {
                TintInfo tintInfo3 = this.backgroundTint;
                if (tintInfo3 != null) {
                    DrawableManager.tintDrawable(background, tintInfo3, view.getDrawableState());
                }
            }
        }
    }

    /**
     * Reads internalBackgroundTint only, so a tint derived from the background resource is never
     * reported; null until a support tint is set.
     */
    public final ColorStateList getSupportBackgroundTintList() {
        TintInfo tintInfo = this.internalBackgroundTint;
        ColorStateList colorStateList = tintInfo != null ? (ColorStateList) tintInfo.tintList : null;
        return colorStateList;
    }

    public final PorterDuff.Mode getSupportBackgroundTintMode() {
        TintInfo tintInfo = this.internalBackgroundTint;
        PorterDuff.Mode mode = tintInfo != null ? (PorterDuff.Mode) tintInfo.tintMode : null;
        return mode;
    }

    /**
     * A background resource with a known tint list becomes backgroundTint, while the
     * backgroundTint and backgroundTintMode attributes go to the view itself through
     * ViewBackgroundTintCompat.
     */
    public final void loadFromAttributes(AttributeSet attributeSet, int defStyleAttr) {
        final View view2 = this.view;
        Context context = view2.getContext();
        int[] attrs = AppResourceIds.ViewBackgroundHelper;
        TintTypedArray styledAttributes = TintTypedArray.obtain(context, attributeSet, attrs, defStyleAttr, 0);
        TypedArray typedArray = styledAttributes.wrapped;
        StyledDrawableUtils.saveAttributeDataForStyleable(view2, view2.getContext(), attrs, attributeSet, styledAttributes.wrapped, defStyleAttr);
        try {
            int backgroundIndex = AppResourceIds.ViewBackgroundHelper_android_background;
            if (typedArray.hasValue(backgroundIndex)) {
                this.backgroundResId = typedArray.getResourceId(backgroundIndex, -1);
                DrawableManager drawableManager = this.drawableManager;
                Context context2 = view2.getContext();
                int resId = this.backgroundResId;
                ColorStateList tintList;
                // The lookup holds the DrawableManager's monitor, as setBackgroundResource does.
                synchronized (drawableManager) {
                    tintList = drawableManager.resourceManager.getTintList(resId, context2);
                }
                if (tintList != null) {
                    setInternalBackgroundTint(tintList);
                }
            }
            int tintIndex = AppResourceIds.ViewBackgroundHelper_backgroundTint;
            if (typedArray.hasValue(tintIndex)) {
                ViewBackgroundTintCompat.setBackgroundTintList(view2, styledAttributes.getColorStateList(tintIndex));
            }
            int tintModeIndex = AppResourceIds.ViewBackgroundHelper_backgroundTintMode;
            if (typedArray.hasValue(tintModeIndex)) {
                ViewBackgroundTintCompat.setBackgroundTintMode(view2, TintModeUtils.parseTintMode(typedArray.getInt(tintModeIndex, -1), null));
            }
        } finally {
            // Recycled in finally so the typed array is released even when a lookup throws.
            styledAttributes.recycle();
        }
    }

    /**
     * setInternalBackgroundTint already applies, so the tint is applied twice with the same state.
     */
    public final void reset() {
        this.backgroundResId = -1;
        setInternalBackgroundTint(null);
        applySupportBackgroundTint();
    }

    /**
     * A resource with no tint list, or a null drawableManager, passes null and drops any earlier
     * resource tint.
     */
    public final void setBackgroundResource(int resId) {
        final View view2 = this.view;
        this.backgroundResId = resId;
        DrawableManager drawableManager = this.drawableManager;
        ColorStateList tintList = null;
        if (drawableManager != null) {
            Context context = view2.getContext();
            synchronized (drawableManager) {
                tintList = drawableManager.resourceManager.getTintList(resId, context);
            }
        }
        setInternalBackgroundTint(tintList);
        applySupportBackgroundTint();
    }

    /**
     * Null removes the slot instead of clearing its list, leaving applySupportBackgroundTint to
     * use internalBackgroundTint alone.
     */
    public final void setInternalBackgroundTint(final ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (this.backgroundTint == null) {
                this.backgroundTint = new TintInfo(0);
            }
            TintInfo tintInfo = this.backgroundTint;
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            this.backgroundTint = null;
        }
        applySupportBackgroundTint();
    }

    /**
     * The slot is created even for a null list, and once it exists it wins over backgroundTint
     * unless the view reports its own values.
     */
    public final void setSupportBackgroundTintList(final ColorStateList colorStateList) {
        if (this.internalBackgroundTint == null) {
            this.internalBackgroundTint = new TintInfo(0);
        }
        TintInfo tintInfo = this.internalBackgroundTint;
        tintInfo.tintList = colorStateList;
        tintInfo.hasTintList = true;
        applySupportBackgroundTint();
    }

    /**
     * Only the mode changes; a list already in the slot is kept.
     */
    public final void setSupportBackgroundTintMode(final PorterDuff.Mode mode) {
        if (this.internalBackgroundTint == null) {
            this.internalBackgroundTint = new TintInfo(0);
        }
        TintInfo tintInfo = this.internalBackgroundTint;
        tintInfo.tintMode = mode;
        tintInfo.hasTintMode = true;
        applySupportBackgroundTint();
    }
}
