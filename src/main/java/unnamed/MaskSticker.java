package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * An image sticker (a photo or catalogue image) that can be clipped by a mask image, tinted with
 * a colour, given a shadow and drawn at an opacity. The original drawable is kept so that filters and crops can
 * start again from it.
 */
public class MaskSticker extends Sticker {

    private Drawable drawable;
    private Drawable originalDrawable;
    private Bitmap maskBitmap;
    private final Rect realBounds;
    /** Opacity in percent, 0-100. */
    private float opacity = 100.0f;
    private final Paint maskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaskSticker(Drawable drawable) {
        this.drawable = drawable;
        this.originalDrawable = drawable;
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    }

    /** An image sticker whose picture is drawn at width x height (the picture's own size when 0). */
    public MaskSticker(Drawable drawable, float width, float height) {
        this(drawable);
        if (width > 0 && height > 0 && getWidth() > 0 && getHeight() > 0) {
            getMatrix().postScale(width / getWidth(), height / getHeight());
        }
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public MaskSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public Drawable getOriginalDrawable() {
        return originalDrawable;
    }

    public void setOriginalDrawable(Drawable originalDrawable) {
        this.originalDrawable = originalDrawable;
    }

    /** Mask whose alpha clips the image; null shows the whole image. */
    public void setMaskBitmap(Bitmap maskBitmap) {
        this.maskBitmap = maskBitmap;
    }

    public Bitmap getMaskBitmap() {
        return maskBitmap;
    }

    @Override
    public int getWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null || !isStickerVisible()) {
            return;
        }
        canvas.save();
        canvas.concat(getMatrix());
        realBounds.set(0, 0, getWidth(), getHeight());
        drawShadow(canvas);
        int layer = canvas.saveLayer(0, 0, realBounds.right, realBounds.bottom, null);
        drawable.setBounds(realBounds);
        drawable.setAlpha(Math.round(opacity * 2.55f));
        if (isStickerColorChange() && getColor() != NO_COLOR) {
            drawable.setColorFilter(new PorterDuffColorFilter(getColor(), PorterDuff.Mode.SRC_IN));
        } else {
            drawable.setColorFilter(null);
        }
        drawable.draw(canvas);
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
            canvas.drawBitmap(maskBitmap, null, realBounds, maskPaint);
        }
        canvas.restoreToCount(layer);
        canvas.restore();
    }

    /** The picture's outline in the shadow colour, blurred by the shadow radius and shifted by its offset. */
    private void drawShadow(Canvas canvas) {
        Bitmap bitmap = getBitmap();
        if (!isShadowEnable() || bitmap == null || bitmap.isRecycled()) {
            return;
        }
        int color = getStickerShadowColor();
        Paint shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setColor(Color.argb(Math.round(Color.alpha(color) * getStickerShadowOpacity() / 100f), Color.red(color), Color.green(color), Color.blue(color)));
        if (getStickerShadowBlurRadius() > 0) {
            shadowPaint.setMaskFilter(new BlurMaskFilter(getStickerShadowBlurRadius(), BlurMaskFilter.Blur.NORMAL));
        }
        canvas.save();
        canvas.translate(getStickerShadowDx(), getStickerShadowDy());
        canvas.drawBitmap(bitmap.extractAlpha(), null, realBounds, shadowPaint);
        canvas.restore();
    }

    @Override
    public MaskSticker setAlpha(int alpha) {
        this.opacity = alpha * 100f / 255f;
        return this;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /** The drawn image as a bitmap (the drawable's own bitmap when it has one). */
    public Bitmap getBitmap() {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        return null;
    }

    @Override
    public void release() {
        super.release();
        drawable = null;
        originalDrawable = null;
        maskBitmap = null;
    }
}
