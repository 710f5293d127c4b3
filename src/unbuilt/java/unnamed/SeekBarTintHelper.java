/*
 * Extends an AppCompatSeekBar helper with a tick-mark drawable. loadFromAttributes reads the
 * thumb, tick mark and tick tint from the view's styled attributes, applyTickTint applies any tint
 * to a mutated copy of the tick mark, and drawTickMarks paints that drawable at every step of the
 * bar. The tint fields and their flags are shared state, and a tint setting is applied only when
 * its flag is set. drawTickMarks draws nothing until a tick mark has been stored.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

public final class SeekBarTintHelper extends AbstractTintHelper {
    public Drawable tickMark;
    public ColorStateList tickTint = null;
    public PorterDuff.Mode tickTintMode = null;
    public boolean hasTint = false;
    public boolean hasTintMode = false;
    public final AppCompatSeekBar seekBar;

    public SeekBarTintHelper(AppCompatSeekBar view) {
        super(view);
        this.seekBar = view;
    }

    @Override
    public final void loadFromAttributes(AttributeSet attrs, int n) {
        super.loadFromAttributes(attrs, n);
        AppCompatSeekBar appCompatSeekBar = this.seekBar;
        Context context = appCompatSeekBar.getContext();
        int[] stockStyleable = AppResourceIds.AppCompatSeekBar;
        TintTypedArray customStyleable = TintTypedArray.obtainStyledAttributes(context, attrs, stockStyleable, n, 0);
        StyledDrawableUtils.saveAttributeData(appCompatSeekBar, appCompatSeekBar.getContext(), stockStyleable, attrs, customStyleable.typedArray, n);
        Drawable thumb = customStyleable.getDrawableIfKnown(AppResourceIds.AppCompatSeekBar_android_thumb);
        if (thumb != null) {
            appCompatSeekBar.setThumb(thumb);
        }
        Drawable tickMark = customStyleable.getDrawable(AppResourceIds.AppCompatSeekBar_tickMark);
        // A replaced tick mark is detached from the seek bar so its invalidations no longer reach
        // the view. The new one is given the bar as callback, its layout direction and its current
        // state.
        Drawable oldTickMark = this.tickMark;
        if (oldTickMark != null) {
            oldTickMark.setCallback(null);
        }
        this.tickMark = tickMark;
        if (tickMark != null) {
            tickMark.setCallback(appCompatSeekBar);
            DrawableCompat.setLayoutDirection(tickMark, appCompatSeekBar.getLayoutDirection());
            if (tickMark.isStateful()) {
                tickMark.setState(appCompatSeekBar.getDrawableState());
            }
            // This call uses the tint flags as they stood before this method; the tint read below
            // takes effect through the final applyTickTint call.
            this.applyTickTint();
        }
        appCompatSeekBar.invalidate();
        int tintModeIndex = AppResourceIds.AppCompatSeekBar_tickMarkTintMode;
        TypedArray styleableTypedArray = customStyleable.typedArray;
        if (styleableTypedArray.hasValue(tintModeIndex)) {
            // The current mode is passed as the fallback argument, with -1 as the default raw
            // value.
            this.tickTintMode = TintModeUtils.parseTintMode(styleableTypedArray.getInt(tintModeIndex, -1), this.tickTintMode);
            this.hasTintMode = true;
        }
        int tintIndex = AppResourceIds.AppCompatSeekBar_tickMarkTint;
        if (styleableTypedArray.hasValue(tintIndex)) {
            this.tickTint = customStyleable.getColorStateList(tintIndex);
            this.hasTint = true;
        }
        customStyleable.recycle();
        this.applyTickTint();
    }

    public final void applyTickTint() {
        Drawable tickMark = this.tickMark;
        if (tickMark != null && (this.hasTint || this.hasTintMode)) {
            // mutate gives this drawable its own state, so tinting it does not change other
            // drawables loaded from the same resource. The mutated instance replaces the field.
            Drawable mutated = this.tickMark = tickMark.mutate();
            if (this.hasTint) {
                DrawableTintCompat.setTintList(mutated, this.tickTint);
            }
            if (this.hasTintMode) {
                DrawableTintCompat.setTintMode(this.tickMark, this.tickTintMode);
            }
            if (this.tickMark.isStateful()) {
                this.tickMark.setState(this.seekBar.getDrawableState());
            }
        }
    }

    public final void drawTickMarks(Canvas canvas) {
        if (this.tickMark != null) {
            AppCompatSeekBar seekBar = this.seekBar;
            int max = seekBar.getMax();
            if (max > 1) {
                int w = this.tickMark.getIntrinsicWidth();
                int h = this.tickMark.getIntrinsicHeight();
                // An intrinsic size of -1 means none, giving a 2 by 2 box. A 24 pixel wide mark
                // gives bounds from -12 to 12, centred on the origin.
                int halfWidth = w >= 0 ? w / 2 : 1;
                int halfHeight = h >= 0 ? h / 2 : 1;
                this.tickMark.setBounds(-halfWidth, -halfHeight, halfWidth, halfHeight);
                // A max of 0 or 1 draws nothing. Otherwise max + 1 ticks are spaced evenly over
                // the padded track: width 220, paddings of 10 each and max 4 give spacing 50 and
                // ticks at x 10, 60, 110, 160 and 210, all at half the view height.
                float spacing = (float) (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / max;
                int saveCount = canvas.save();
                canvas.translate(seekBar.getPaddingLeft(), seekBar.getHeight() / 2);
                for (int i = 0; i <= max; i++) {
                    this.tickMark.draw(canvas);
                    canvas.translate(spacing, 0.0f);
                }
                // Restoring to the saved count undoes every translation, so later drawing on the
                // canvas is unaffected.
                canvas.restoreToCount(saveCount);
            }
        }
    }
}
