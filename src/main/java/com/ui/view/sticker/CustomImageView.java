/*
 * Holds the bitmap of one frame slot together with its stored edit settings, and turns a few of
 * those settings into how the view draws. Each drawing change goes through redraw, which sets the
 * image alpha from opacity and then picks one colour filter: a solid tint, a colour matrix, or
 * none. Setters for colour, opacity, brightness, contrast and saturation call redraw at once.
 * Setters for the other adjustments, sizes, filter names and ids only store values for other code
 * to read. The position and angle setters also move or turn the view itself.
 */
package com.ui.view.sticker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import unnamed.StickerActionListener;
import unnamed.Sticker;

/**
 * The picture in one slot of a frame sticker. It shows the image (its url is kept for saving),
 * at an opacity and optionally tinted, and keeps the image adjustments (brightness, contrast,
 * exposure, saturation, warmth, sharpness, highlights, vignette, blur, filter and blend) that the
 * image tools set, applying brightness, contrast and saturation as a colour matrix. Its place and
 * size on the page and a lock flag are kept for the frame layout.
 */
public class CustomImageView extends AppCompatImageView {

    public boolean isLocked;
    public boolean isPositionLocked;

    private int imgId;
    private String url = "";
    private int isFree = 1;
    /**
     * Sticker.NO_COLOR means no tint, and redraw then skips the tint branch even when
     * stickerColorChange is true.
     */
    private int color = Sticker.NO_COLOR;
    private boolean stickerColorChange;
    /**
     * Percentage from 0 to 100, which redraw maps to an image alpha from 0 to 255.
     */
    private int opacity = 100;
    private boolean editMode;
    private float angle;
    private float xpos;
    private float ypos;
    private int stickerWidth;
    private int stickerHeight;
    private int viewWidth;
    private int viewHeight;
    private float scaleWidth;
    private float scaleHight;
    private float stickerFirstTimeDrawWidth;
    private float stickerFirstTimeDrawHeight;
    /**
     * Kept beside the drawable so that refreshImage can show the same bitmap again and getImage
     * can hand it back.
     */
    private Bitmap image;

    /**
     * Of these adjustments, only brightness, contrast and saturation change drawing here; the rest
     * are stored for the image tools and for saving.
     */
    private String stickerFilterName = "";
    private int stickerFilterValue;
    private String stickerBlendFilter = "";
    private float stickerBlurChange;
    private int stickerBrightnessChange;
    private int stickerContrastChange;
    private int stickerExposureChange;
    private int stickerSaturationChange;
    private int stickerWarmthChange;
    private int stickerSharpnessChange;
    private int stickerHighlightChange;
    private int stickerVignetteChange;

    private StickerActionListener stickerOperationListener;

    public CustomImageView(Context context) {
        super(context);
    }

    public CustomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public StickerActionListener getOnStickerOperationListener() {
        return stickerOperationListener;
    }

    public void setOnStickerOperationListener(StickerActionListener listener) {
        this.stickerOperationListener = listener;
    }

    /** Rotation in degrees that the matrix holds. */
    public float getMatrixAngle(Matrix matrix) {
        float[] values = new float[9];
        matrix.getValues(values);
        // For a pure rotation by θ, MSCALE_X is cos θ and MSKEW_X is −sin θ, so negating atan2
        // gives θ back; for 90°, atan2(−1, 0) is −90, which is negated to 90.
        return (float) Math.toDegrees(-Math.atan2(values[Matrix.MSKEW_X], values[Matrix.MSCALE_X]));
    }

    /** Shows the bitmap and redraws with the current colour, opacity and adjustments. */
    public void setImage(Bitmap bitmap) {
        this.image = bitmap;
        setImageBitmap(bitmap);
        // Setting a new bitmap does not reapply alpha or the filter choice, so redraw follows to
        // bring them in line with the current fields.
        redraw();
    }

    public Bitmap getImage() {
        return image;
    }

    /** Readies the view for a new picture: clears the old one and the adjustments. */
    public void prepare() {
        // Colour, opacity, stickerColorChange and stickerFilterValue are not reset, so a new
        // picture keeps the slot's tint and opacity.
        image = null;
        setImageDrawable(null);
        stickerFilterName = "";
        stickerBlendFilter = "";
        stickerBlurChange = 0;
        stickerBrightnessChange = stickerContrastChange = stickerExposureChange = stickerSaturationChange = 0;
        stickerWarmthChange = stickerSharpnessChange = stickerHighlightChange = stickerVignetteChange = 0;
        redraw();
    }

    /** Shows the current image again (after its bitmap changed). */
    public void refreshImage() {
        // A recycled bitmap cannot be drawn, so it is skipped; the view keeps its current drawable
        // but still redraws.
        if (image != null && !image.isRecycled()) {
            setImageBitmap(image);
        }
        redraw();
    }

    /** Applies opacity, tint and the colour adjustments, then redraws. */
    public void redraw() {
        // Example: opacity 100 gives 255 and opacity 50 gives round(127.5) = 128.
        setImageAlpha(Math.round(opacity * 2.55f));
        // The tint takes priority, so while it is active, brightness, contrast and saturation have
        // no visible effect; SRC_IN keeps the image's alpha shape and paints every visible pixel
        // in the tint colour.
        if (stickerColorChange && color != Sticker.NO_COLOR) {
            setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN));
        } else if (stickerBrightnessChange != 0 || stickerContrastChange != 0 || stickerSaturationChange != 0) {
            ColorMatrix matrix = new ColorMatrix();
            // A saturation change of −100 gives 0 (greyscale), 0 leaves colours as they are, and
            // +100 doubles the saturation.
            matrix.setSaturation(1.0f + stickerSaturationChange / 100f);
            float contrast = 1.0f + stickerContrastChange / 100f;
            // The offset 128·(1 − contrast) keeps mid-grey fixed while contrast scales the other
            // values around it; for contrast +50, the factor is 1.5 and the offset is −64, so 128
            // maps to 128. Each brightness step adds 2.55 to every channel, so +10 adds 25.5.
            float offset = stickerBrightnessChange * 2.55f + 128f * (1 - contrast);
            ColorMatrix adjust = new ColorMatrix(new float[]{
                    contrast, 0, 0, 0, offset,
                    0, contrast, 0, 0, offset,
                    0, 0, contrast, 0, offset,
                    0, 0, 0, 1, 0});
            // postConcat runs the contrast and brightness rows after the saturation step, so
            // contrast is applied to colours that are already desaturated.
            matrix.postConcat(adjust);
            setColorFilter(new ColorMatrixColorFilter(matrix));
        } else {
            // Clearing here removes a tint or matrix left from an earlier call once every setting
            // is back to neutral.
            clearColorFilter();
        }
        invalidate();
    }

    public int getImgId() { return imgId; }
    public void setImgId(int imgId) { this.imgId = imgId; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public int getIsFree() { return isFree; }
    public void setIsFree(int isFree) { this.isFree = isFree; }
    public int getColor() { return color; }

    /**
     * The tint is only shown when stickerColorChange is already true, and setStickerColorChange
     * does not redraw, so set that flag before calling setColor.
     */
    public void setColor(int color) {
        this.color = color;
        redraw();
    }

    public boolean getStickerColorChange() { return stickerColorChange; }
    public void setStickerColorChange(boolean change) { this.stickerColorChange = change; }
    public int getOpacity() { return opacity; }

    public void setOpacity(int opacity) {
        this.opacity = opacity;
        redraw();
    }

    public boolean isEditMode() { return editMode; }
    public void setEditMode(boolean editMode) { this.editMode = editMode; }
    public float getAngle() { return angle; }

    public void setAngle(float angle) {
        this.angle = angle;
        // The view turns around its pivot, which is its centre unless a pivot has been set.
        setRotation(angle);
    }

    public void setXpos(float xpos) {
        this.xpos = xpos;
        // setX changes the translation so that the view's visual left edge lands at xpos inside
        // its parent.
        setX(xpos);
    }

    public float getXpos() { return xpos; }

    public void setYpos(float ypos) {
        this.ypos = ypos;
        setY(ypos);
    }

    public float getYpos() { return ypos; }
    public void setStickerWidth(int width) { this.stickerWidth = width; }
    public int getStickerWidth() { return stickerWidth; }
    public void setStickerHeight(int height) { this.stickerHeight = height; }
    public int getStickerHeight() { return stickerHeight; }
    public void setViewWidth(int width) { this.viewWidth = width; }
    public int getViewWidth() { return viewWidth; }
    public void setViewHeight(int height) { this.viewHeight = height; }
    public int getViewHeight() { return viewHeight; }
    public void setScaleWidth(float width) { this.scaleWidth = width; }
    public float getScaleWidth() { return scaleWidth; }
    public void setScaleHight(float height) { this.scaleHight = height; }
    public float getScaleHight() { return scaleHight; }
    public float getStickerFirstTimeDrawWidth() { return stickerFirstTimeDrawWidth; }
    public float getStickerFirstTimeDrawHeight() { return stickerFirstTimeDrawHeight; }
    public void setStickerFirstTimeDrawHeight(float height) { this.stickerFirstTimeDrawHeight = height; }
    public void setStickerFirstTimeDrawWidth(float width) { this.stickerFirstTimeDrawWidth = width; }

    public String getStickerFilterName() { return stickerFilterName; }
    public void setStickerFilterName(String name) { this.stickerFilterName = name; }
    public int getStickerFilterValue() { return stickerFilterValue; }
    public void setStickerFilterValue(int value) { this.stickerFilterValue = value; }
    public String getStickerBlendFilter() { return stickerBlendFilter; }
    public void setStickerBlendFilter(String blend) { this.stickerBlendFilter = blend; }
    public float getStickerBlurChange() { return stickerBlurChange; }
    public void setStickerBlurChange(float blur) { this.stickerBlurChange = blur; }
    public int getStickerBrightnessChange() { return stickerBrightnessChange; }
    /**
     * Only the brightness, contrast and saturation setters redraw; the exposure, warmth,
     * sharpness, highlight and vignette setters below only store their values.
     */
    public void setStickerBrightnessChange(int v) { this.stickerBrightnessChange = v; redraw(); }
    public int getStickerContrastChange() { return stickerContrastChange; }
    public void setStickerContrastChange(int v) { this.stickerContrastChange = v; redraw(); }
    public int getStickerExposureChange() { return stickerExposureChange; }
    public void setStickerExposureChange(int v) { this.stickerExposureChange = v; }
    public int getStickerSaturationChange() { return stickerSaturationChange; }
    public void setStickerSaturationChange(int v) { this.stickerSaturationChange = v; redraw(); }
    public int getStickerWarmthChange() { return stickerWarmthChange; }
    public void setStickerWarmthChange(int v) { this.stickerWarmthChange = v; }
    public int getStickerSharpnessChange() { return stickerSharpnessChange; }
    public void setStickerSharpnessChange(int v) { this.stickerSharpnessChange = v; }
    public int getStickerHighlightChange() { return stickerHighlightChange; }
    public void setStickerHighlightChange(int v) { this.stickerHighlightChange = v; }
    public int getStickerVignetteChange() { return stickerVignetteChange; }
    public void setStickerVignetteChange(int v) { this.stickerVignetteChange = v; }
}
