package unnamed;

import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * An image sticker (a photo or catalogue image) that can be clipped by a mask image, tinted with
 * a colour, given a shadow, drawn at an opacity with its blur, adjustments, vignette and filter. The original drawable is kept so that filters and crops can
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
    private final Paint vignettePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /** The picture as last blurred, at blurredAt, from blurredFrom. */
    private BitmapDrawable blurred;
    private float blurredAt;
    private Bitmap blurredFrom;

    public MaskSticker(Drawable drawable) {
        this.drawable = drawable;
        this.originalDrawable = drawable;
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
        maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        vignettePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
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
        Drawable picture = blurredPicture();
        picture.setBounds(realBounds);
        picture.setAlpha(Math.round(opacity * 2.55f));
        if (isStickerColorChange() && getColor() != NO_COLOR) {
            picture.setColorFilter(new PorterDuffColorFilter(getColor(), PorterDuff.Mode.SRC_IN));
        } else {
            picture.setColorFilter(colorFilter(getStickerBrightnessChange(), getStickerContrastChange(),
                    getStickerSaturartionChange(), getStickerExposureChange(), getStickerWarmthChange(),
                    getStickerHighlightChange(), getStickerFilterName(), getStickerFilterValue()));
        }
        picture.draw(canvas);
        drawVignette(canvas);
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

    /** The picture blurred by the blur value (0-100, as the page background's blur); the picture itself at 0. */
    private Drawable blurredPicture() {
        Bitmap bitmap = getBitmap();
        if (getStickerBlurChange() <= 0 || bitmap == null || bitmap.isRecycled()) {
            return drawable;
        }
        if (blurred == null || blurredAt != getStickerBlurChange() || blurred.getBitmap() == null || blurredFrom != bitmap) {
            BlurFilter blur = new BlurFilter();
            blur.setBlurSize(getStickerBlurChange() * 0.01f);
            blurred = new BitmapDrawable(null, blur.apply(bitmap));
            blurredAt = getStickerBlurChange();
            blurredFrom = bitmap;
        }
        return blurred;
    }

    /** The vignette (0-100, none at 0): the picture darkened towards its corners. */
    private void drawVignette(Canvas canvas) {
        if (getStickerVignetteChange() <= 0) {
            return;
        }
        int edge = Color.argb(Math.round(Math.min(100, getStickerVignetteChange()) * 2.55f), 0, 0, 0);
        vignettePaint.setShader(new RadialGradient(realBounds.exactCenterX(), realBounds.exactCenterY(),
                Math.max(1f, (float) Math.hypot(realBounds.width(), realBounds.height()) / 2f),
                new int[]{Color.TRANSPARENT, Color.TRANSPARENT, edge}, new float[]{0f, 0.4f, 1f}, Shader.TileMode.CLAMP));
        canvas.drawRect(realBounds, vignettePaint);
    }

    /**
     * The colours of the adjustments (0-100 each; 50, where a new image starts, changes nothing,
     * and 100 for highlights) and of a filter of
     * FilterFragment.FILTERS at its intensity (0-100); null when none changes them.
     */
    public static ColorMatrixColorFilter colorFilter(int brightness, int contrast, int saturation, int exposure, int warmth,
                                                     int highlight, String filterName, int filterValue) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation / 50f);
        // Exposure doubles the light at 100 and halves it at 0; warmth moves red against blue;
        // highlights below 100 scale the light down, to 70% at 0 (a colour matrix cannot pick out
        // the bright tones alone, so the brightest lose the most).
        float gain = (float) Math.pow(2, (exposure - 50) / 50f) * (0.7f + 0.3f * Math.max(0, Math.min(100, highlight)) / 100f);
        float warm = (warmth - 50) / 250f;
        matrix.postConcat(new ColorMatrix(new float[]{
                gain * (1 + warm), 0, 0, 0, 0,
                0, gain, 0, 0, 0,
                0, 0, gain * (1 - warm), 0, 0,
                0, 0, 0, 1, 0}));
        float scale = contrast / 50f;
        float offset = (brightness - 50) * 2.55f + 128f * (1 - scale);
        matrix.postConcat(new ColorMatrix(new float[]{
                scale, 0, 0, 0, offset,
                0, scale, 0, 0, offset,
                0, 0, scale, 0, offset,
                0, 0, 0, 1, 0}));
        ColorMatrix filter = new ColorMatrix();
        switch (filterName == null ? "" : filterName) {
            case "Mono":
            case "Noir":
                filter.setSaturation(0f);
                break;
            case "Sepia":
            case "Vintage":
                filter.setSaturation(0f);
                filter.postConcat(new ColorMatrix(new float[]{1, 0, 0, 0, 40, 0, 1, 0, 0, 15, 0, 0, 1, 0, -25, 0, 0, 0, 1, 0}));
                break;
            case "Cool":
                filter.setScale(0.85f, 1f, 1.15f, 1f);
                break;
            case "Warm":
                filter.setScale(1.15f, 1f, 0.85f, 1f);
                break;
            case "Fade":
                filter.set(new float[]{0.7f, 0, 0, 0, 50, 0, 0.7f, 0, 0, 50, 0, 0, 0.7f, 0, 50, 0, 0, 0, 1, 0});
                break;
            case "Vivid":
            case "Chrome":
                filter.setSaturation(1.6f);
                break;
            default:
                break;
        }
        // The filter counts by its intensity: none at 0, whole at 100.
        float strength = Math.max(0, Math.min(100, filterValue)) / 100f;
        float[] values = filter.getArray();
        float[] identity = new ColorMatrix().getArray();
        for (int i = 0; i < values.length; i++) {
            values[i] = identity[i] + (values[i] - identity[i]) * strength;
        }
        matrix.postConcat(filter);
        return matrix.equals(new ColorMatrix()) ? null : new ColorMatrixColorFilter(matrix);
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
        blurred = null;
        blurredFrom = null;
    }
}
