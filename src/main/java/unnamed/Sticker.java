/*
 * Keeps a canvas item's placement in one content-to-canvas Matrix and derives all geometry from
 * it. Scale and angle come from the matrix's first column, and corner and centre points are mapped
 * through the matrix. Hit testing unrotates the corners and the touch point, then runs a rectangle
 * test. The flip flags leave the matrix alone; they only reorder the corners that getBoundPoints
 * reports. The rest is editing state with plain accessors, whose defaults match a fresh image.
 * Geometry calls getWidth and getHeight on every use, so a change in content size shows up at
 * once.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * Base of every item on the editor canvas (StickerView): a text, an image, a mask image, a
 * pictogram or a shape. It keeps the item's place, scale and rotation in one Matrix, maps its
 * corners through it for hit tests and handles, and carries the editing state the panels read
 * and write: colour, mask, image adjustments, filter, shadow, stroke, link, lock, visibility and
 * flips. Subclasses draw the content and say its unscaled size.
 */
public abstract class Sticker {

    /** Colour value meaning "no colour set"; callers write it as an empty colour string. */
    public static final int NO_COLOR = -2;

    /**
     * Maps content coordinates (0,0 to getWidth x getHeight) onto the canvas. getMatrix hands out
     * this same object, so any change a caller makes to it moves the sticker.
     */
    protected Matrix matrix = new Matrix();
    /**
     * Scratch buffers reused across calls to save allocation. getMatrixValue overwrites
     * matrixValues on every call, and contains and getMappedBoundPoints overwrite the others, so
     * they keep nothing between calls.
     */
    private final float[] matrixValues = new float[9];
    private final float[] unrotatedWrapperCorner = new float[8];
    private final float[] unrotatedPoint = new float[2];
    private final float[] boundPoints = new float[8];
    private final float[] mappedBounds = new float[8];
    private final RectF trappedRect = new RectF();

    private int id;
    private int index;
    /**
     * Starts at 1; here the value is only stored and returned.
     */
    private int isFree = 1;
    private int stickerType;
    private String url = "";
    private String maskImage = "";
    /**
     * Holds NO_COLOR until a colour is set, as stickerMaskColor does below.
     */
    private int color = NO_COLOR;
    private boolean stickerColorChange;
    private boolean drawingSticker;

    private boolean flippedHorizontally;
    private boolean flippedVertically;
    private boolean stickerLock;
    private boolean stickerVisible = true;

    /**
     * Starts at 1.0 and is only stored and returned here.
     */
    private float tempScale = 1.0f;
    private float oldStrokeSize;
    private float xrotate;
    private float yrotate;
    private float stickerFirstTimeDrawWidth;
    private float stickerFirstTimeDrawHeight;

    private int stickerMaskColor = NO_COLOR;
    private String stickerMaskEffect = "";
    private GradientConfig stickerMaskObGradientColor;
    private String stickerMaskPattern = "";
    private int stickerMaskPatternType;

    private String stickerFilterName = "";
    private int stickerFilterValue;
    private String stickerBlendFilter = "";
    private float stickerBlurChange;
    // Adjustments (0-100) start where a new image starts (StickerLoadListener): 50, highlight 100, vignette 0.
    private int stickerBrightnessChange = 50;
    private int stickerContrastChange = 50;
    private int stickerExposureChange = 50;
    private int stickerSaturartionChange = 50;
    private int stickerWarmthChange = 50;
    private int stickerSharpnessChange = 50;
    private int stickerHighlightChange = 100;
    private int stickerVignetteChange;

    private boolean shadowEnable;
    private int stickerShadowColor = 0xFF000000;
    private int stickerShadowOpacity = 100;
    private float stickerShadowBlurRadius;
    private float stickerShadowDx;
    private float stickerShadowDy;

    /**
     * Boxed, so setStickerStrokeEnable(null) is stored and returned as null; callers that unbox it
     * must allow for that.
     */
    private Boolean stickerStrokeEnable = false;
    private int stickerStrokeColor = 0xFF000000;
    private int stickerStrokeOpacity = 100;
    private int stickerStrokeGlow;
    private float stickerStrokeSize;

    private StickerLinkJson stickerLink;
    private boolean stickerLinkAdded;

    /** Draws the content through getMatrix(). */
    public abstract void draw(Canvas canvas);

    /** Unscaled width of the content in pixels. */
    public abstract int getWidth();

    /** Unscaled height of the content in pixels. */
    public abstract int getHeight();

    /**
     * Replaces the content as it is, so the sticker's size on the canvas may change, unlike with
     * the three-argument form below.
     */
    public abstract Sticker setDrawable(Drawable drawable);

    /**
     * Replaces the picture, keeping the sticker's size on the canvas: a picture of another size is
     * scaled so that it covers the old width x height.
     */
    public Sticker setDrawable(Drawable drawable, int oldWidth, int oldHeight) {
        // The subclass swaps the content first, so that getWidth and getHeight below report the
        // new picture's size.
        setDrawable(drawable);
        int width = getWidth();
        int height = getHeight();
        // Skipped when either size is zero or negative, or when nothing changed; this also keeps
        // the division below away from zero.
        if (oldWidth > 0 && oldHeight > 0 && width > 0 && height > 0 && (width != oldWidth || height != oldHeight)) {
            // preScale acts in content coordinates ahead of the existing transform, so position
            // and rotation stay. Old 200x100 and new 400x400 give factors 0.5 and 0.25, and the
            // content again spans 200x100 before the current scale. When the aspect ratios differ,
            // the two factors differ and the picture is stretched.
            matrix.preScale(oldWidth / (float) width, oldHeight / (float) height);
        }
        return this;
    }

    public abstract Drawable getDrawable();

    /** Opacity 0-255 of the drawn content. */
    public abstract Sticker setAlpha(int alpha);

    // region geometry

    public Matrix getMatrix() {
        return matrix;
    }

    public Sticker setMatrix(Matrix matrix) {
        // Copies the values into the sticker's own matrix, so the caller may keep reusing its
        // argument.
        this.matrix.set(matrix);
        return this;
    }

    public float getMatrixValue(Matrix m, int valueIndex) {
        // Fills the shared matrixValues array; only the returned float is the caller's to keep.
        m.getValues(matrixValues);
        return matrixValues[valueIndex];
    }

    public float getMatrixScale(Matrix m) {
        // Length of the matrix's first column. For uniform scale s at any rotation that column
        // holds s·cos and s·sin, so the result is s: scale 2 rotated 90° gives sqrt(0²+2²) = 2. A
        // scale along y alone is not reflected.
        return (float) Math.sqrt(Math.pow(getMatrixValue(m, Matrix.MSCALE_X), 2)
                + Math.pow(getMatrixValue(m, Matrix.MSKEW_Y), 2));
    }

    public float getMatrixAngle(Matrix m) {
        // For rotation θ the matrix holds MSKEW_X = -s·sinθ and MSCALE_X = s·cosθ, so negating
        // atan2 returns θ: at 30° this is -atan2(-0.5s, 0.866s) = 30.
        return (float) Math.toDegrees(-Math.atan2(getMatrixValue(m, Matrix.MSKEW_X), getMatrixValue(m, Matrix.MSCALE_X)));
    }

    /** Scale of the sticker on the canvas. */
    public float getCurrentScale() {
        return getMatrixScale(matrix);
    }

    public float getCurrentScaleX() {
        // These are raw matrix entries, not sizes; they include rotation, so at 90° both read 0
        // while getCurrentScale still gives the scale.
        return getMatrixValue(matrix, Matrix.MSCALE_X);
    }

    public float getCurrentScaleY() {
        return getMatrixValue(matrix, Matrix.MSCALE_Y);
    }

    public float getCurrentHeight() {
        // The unscaled height times getCurrentScale; rotation does not change it, and the same
        // holds for the width below.
        return getMatrixScale(matrix) * getHeight();
    }

    public float getCurrentWidth() {
        return getMatrixScale(matrix) * getWidth();
    }

    /** Rotation in degrees, -180 to 180. */
    public float getCurrentAngle() {
        return getMatrixAngle(matrix);
    }

    /** Unmapped content rectangle. */
    public RectF getBound() {
        // A new RectF on each call, in content coordinates.
        return new RectF(0, 0, getWidth(), getHeight());
    }

    public float[] getBoundPoints() {
        float[] points = new float[8];
        getBoundPoints(points);
        return points;
    }

    public void getBoundPoints(float[] points) {
        // Corners come as top-left, top-right, bottom-left, bottom-right of the drawn content, not
        // in clockwise order. Each flip mirrors which content corner fills each slot, so the
        // handles follow the mirrored image. With width 100 and height 50, a horizontal flip gives
        // 100,0, 0,0, 100,50, 0,50.
        if (!flippedHorizontally) {
            if (!flippedVertically) {
                points[0] = 0f; points[1] = 0f; points[2] = getWidth(); points[3] = 0f;
                points[4] = 0f; points[5] = getHeight(); points[6] = getWidth(); points[7] = getHeight();
            } else {
                points[0] = 0f; points[1] = getHeight(); points[2] = getWidth(); points[3] = getHeight();
                points[4] = 0f; points[5] = 0f; points[6] = getWidth(); points[7] = 0f;
            }
        } else {
            if (!flippedVertically) {
                points[0] = getWidth(); points[1] = 0f; points[2] = 0f; points[3] = 0f;
                points[4] = getWidth(); points[5] = getHeight(); points[6] = 0f; points[7] = getHeight();
            } else {
                points[0] = getWidth(); points[1] = getHeight(); points[2] = 0f; points[3] = getHeight();
                points[4] = getWidth(); points[5] = 0f; points[6] = 0f; points[7] = 0f;
            }
        }
    }

    /** The four corners on the canvas: x0,y0 (top left), x1,y1, x2,y2, x3,y3 (bottom right). */
    public float[] getMappedBoundPoints() {
        // Returns a fresh array the caller may keep, while boundPoints is reused as the source.
        float[] dst = new float[8];
        getBoundPoints(boundPoints);
        matrix.mapPoints(dst, boundPoints);
        return dst;
    }

    public float[] getMappedPoints(float[] src) {
        float[] dst = new float[src.length];
        matrix.mapPoints(dst, src);
        return dst;
    }

    public RectF getMappedBound() {
        RectF dst = new RectF();
        // mapRect gives the axis-aligned box around the mapped content, so a rotated sticker's box
        // is larger than the sticker: a 100x100 sticker at 45° gives a box about 141 wide.
        matrix.mapRect(dst, getBound());
        return dst;
    }

    public PointF getCenterPoint() {
        // In content coordinates; getMappedCenterPoint maps it onto the canvas.
        return new PointF(getWidth() / 2f, getHeight() / 2f);
    }

    public PointF getMappedCenterPoint() {
        PointF center = getCenterPoint();
        float[] dst = getMappedPoints(new float[]{center.x, center.y});
        return new PointF(dst[0], dst[1]);
    }

    /** True when the canvas point lies inside the rotated sticker. */
    public boolean contains(float x, float y) {
        // Allocated per call. Rotating about the origin is enough because the corners and the
        // touch point are turned alike.
        Matrix tempMatrix = new Matrix();
        tempMatrix.setRotate(-getCurrentAngle());
        getBoundPoints(boundPoints);
        matrix.mapPoints(mappedBounds, boundPoints);
        // Once the angle is undone, the corners form an axis-aligned rectangle (given uniform
        // scale), so a plain rectangle test can stand in for a polygon test.
        tempMatrix.mapPoints(unrotatedWrapperCorner, mappedBounds);
        tempMatrix.mapPoints(unrotatedPoint, new float[]{x, y});
        trappedRect.setEmpty();
        for (int i = 0; i < unrotatedWrapperCorner.length; i += 2) {
            if (i == 0) {
                // The first corner seeds the rectangle so that union grows it from that point
                // rather than from the empty rect at 0,0.
                trappedRect.set(unrotatedWrapperCorner[0], unrotatedWrapperCorner[1], unrotatedWrapperCorner[0], unrotatedWrapperCorner[1]);
            } else {
                trappedRect.union(unrotatedWrapperCorner[i], unrotatedWrapperCorner[i + 1]);
            }
        }
        // RectF.contains excludes the right and bottom edges, so a touch exactly on them misses,
        // and a sticker of zero width or height contains no point at all.
        return trappedRect.contains(unrotatedPoint[0], unrotatedPoint[1]);
    }

    /** Moves the sticker so that its centre stands at the given canvas point. */
    public void makeXYPosition(float x, float y) {
        PointF center = getMappedCenterPoint();
        // The post-translation moves the sticker in canvas space and keeps its scale and angle: a
        // centre at 50,50 with target 200,120 moves by 150,70.
        matrix.postTranslate(x - center.x, y - center.y);
    }

    /** Keeps the current place; subclasses that lay out lazily override it. */
    public void makeXYPosition() {
    }

    // endregion

    // region flags and values

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    /**
     * Boxed on the way out; the stored value is a plain int.
     */
    public Integer getIndex() { return index; }
    public void setIndex(int index) { this.index = index; }
    public int getIsFree() { return isFree; }
    public void setIsFree(int isFree) { this.isFree = isFree; }
    public int getStickerType() { return stickerType; }
    public void setStickerType(int stickerType) { this.stickerType = stickerType; }
    public String getUrl() { return url; }
    public void setUrl(String url) { this.url = url; }
    public String getMaskImage() { return maskImage; }
    public void setMaskImage(String maskImage) { this.maskImage = maskImage; }
    public int getColor() { return color; }
    /**
     * NO_COLOR (-2) stands for no colour; this setter stores it like any other value.
     */
    public void setColor(int color) { this.color = color; }
    public boolean isStickerColorChange() { return stickerColorChange; }
    public void setStickerColorChange(boolean stickerColorChange) { this.stickerColorChange = stickerColorChange; }
    public boolean isDrawingSticker() { return drawingSticker; }
    public void setDrawingSticker(boolean drawingSticker) { this.drawingSticker = drawingSticker; }

    public boolean isStickerFlipHorizontally() { return flippedHorizontally; }
    /**
     * The flip setters only set flags and return this for chaining; the matrix is untouched, and
     * only getBoundPoints reads the flags here.
     */
    public Sticker setFlippedHorizontally(boolean flipped) { this.flippedHorizontally = flipped; return this; }
    public boolean isStickerFlipVertically() { return flippedVertically; }
    public Sticker setFlippedVertically(boolean flipped) { this.flippedVertically = flipped; return this; }
    public boolean isStickerLock() { return stickerLock; }
    public void setStickerLock(boolean stickerLock) { this.stickerLock = stickerLock; }
    public boolean isStickerVisible() { return stickerVisible; }
    public void setStickerVisible(boolean stickerVisible) { this.stickerVisible = stickerVisible; }

    /** Hides the sticker without removing it (hidden stickers are not drawn or hit). */
    public void hideSticker() { this.stickerVisible = false; }
    /**
     * Undoes hideSticker; both only switch stickerVisible.
     */
    public void showSticker() { this.stickerVisible = true; }

    public float getTempScale() { return tempScale; }
    public void setTempScale(float tempScale) { this.tempScale = tempScale; }
    public float getOldStrokeSize() { return oldStrokeSize; }
    public void setOldStrokeSize(float oldStrokeSize) { this.oldStrokeSize = oldStrokeSize; }
    public float getXrotate() { return xrotate; }
    public void setXrotate(float xrotate) { this.xrotate = xrotate; }
    public float getYrotate() { return yrotate; }
    public void setYrotate(float yrotate) { this.yrotate = yrotate; }
    public float getStickerFirstTimeDrawWidth() { return stickerFirstTimeDrawWidth; }
    public void setStickerFirstTimeDrawWidth(float width) { this.stickerFirstTimeDrawWidth = width; }
    public float getStickerFirstTimeDrawHeight() { return stickerFirstTimeDrawHeight; }
    public void setStickerFirstTimeDrawHeight(float height) { this.stickerFirstTimeDrawHeight = height; }

    public int getStickerMaskColor() { return stickerMaskColor; }
    public void setStickerMaskColor(int stickerMaskColor) { this.stickerMaskColor = stickerMaskColor; }
    public String getStickerMaskEffect() { return stickerMaskEffect; }
    public void setStickerMaskEffect(String stickerMaskEffect) { this.stickerMaskEffect = stickerMaskEffect; }
    public GradientConfig getStickerMaskObGradientColor() { return stickerMaskObGradientColor; }
    public void setStickerMaskObGradientColor(GradientConfig gradient) { this.stickerMaskObGradientColor = gradient; }
    public String getStickerMaskPattern() { return stickerMaskPattern; }
    public void setStickerMaskPattern(String stickerMaskPattern) { this.stickerMaskPattern = stickerMaskPattern; }
    public int getStickerMaskPatternType() { return stickerMaskPatternType; }
    public void setStickerMaskPatternType(int type) { this.stickerMaskPatternType = type; }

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
     * The adjustment setters store values as given, with no clamping to 0-100.
     */
    public void setStickerBrightnessChange(int v) { this.stickerBrightnessChange = v; }
    public int getStickerContrastChange() { return stickerContrastChange; }
    public void setStickerContrastChange(int v) { this.stickerContrastChange = v; }
    public int getStickerExposureChange() { return stickerExposureChange; }
    public void setStickerExposureChange(int v) { this.stickerExposureChange = v; }
    public int getStickerSaturartionChange() { return stickerSaturartionChange; }
    /**
     * Writes the same field that getStickerSaturartionChange reads, though the two names are
     * spelled differently.
     */
    public void setStickerSaturationChange(int v) { this.stickerSaturartionChange = v; }
    public int getStickerWarmthChange() { return stickerWarmthChange; }
    public void setStickerWarmthChange(int v) { this.stickerWarmthChange = v; }
    public int getStickerSharpnessChange() { return stickerSharpnessChange; }
    public void setStickerSharpnessChange(int v) { this.stickerSharpnessChange = v; }
    public int getStickerHighlightChange() { return stickerHighlightChange; }
    public void setStickerHighlightChange(int v) { this.stickerHighlightChange = v; }
    public int getStickerVignetteChange() { return stickerVignetteChange; }
    public void setStickerVignetteChange(int v) { this.stickerVignetteChange = v; }

    public boolean isShadowEnable() { return shadowEnable; }
    public void setShadowEnable(boolean shadowEnable) { this.shadowEnable = shadowEnable; }
    public int getStickerShadowColor() { return stickerShadowColor; }
    /**
     * Shadow colour and opacity are kept apart: the colour starts opaque black and the opacity at
     * 100.
     */
    public void setStickerShadowColor(int color) { this.stickerShadowColor = color; }
    public int getStickerShadowOpacity() { return stickerShadowOpacity; }
    public void setStickerShadowOpacity(int opacity) { this.stickerShadowOpacity = opacity; }
    public float getStickerShadowBlurRadius() { return stickerShadowBlurRadius; }
    public void setStickerShadowBlurRadius(float radius) { this.stickerShadowBlurRadius = radius; }
    /**
     * Dx and Dy are also written by setStickerShadowWidth and setStickerShadowHeight.
     */
    public float getStickerShadowDx() { return stickerShadowDx; }
    public void setStickerShadowDx(float dx) { this.stickerShadowDx = dx; }
    public float getStickerShadowDy() { return stickerShadowDy; }
    public void setStickerShadowDy(float dy) { this.stickerShadowDy = dy; }
    /** Shadow offset across (same as setStickerShadowDx). */
    public void setStickerShadowWidth(float dx) { this.stickerShadowDx = dx; }
    /** Shadow offset down (same as setStickerShadowDy). */
    public void setStickerShadowHeight(float dy) { this.stickerShadowDy = dy; }

    public Boolean isStickerStrokeEnable() { return stickerStrokeEnable; }
    public void setStickerStrokeEnable(Boolean enable) { this.stickerStrokeEnable = enable; }
    public int getStickerStrokeColor() { return stickerStrokeColor; }
    public void setStickerStrokeColor(int color) { this.stickerStrokeColor = color; }
    public int getStickerStrokeOpacity() { return stickerStrokeOpacity; }
    public void setStickerStrokeOpacity(int opacity) { this.stickerStrokeOpacity = opacity; }
    public int getStickerStrokeGlow() { return stickerStrokeGlow; }
    public void setStickerStrokeGlow(int glow) { this.stickerStrokeGlow = glow; }
    /**
     * Stored as given; oldStrokeSize is a separate field that this setter does not update.
     */
    public float getStickerStrokeSize() { return stickerStrokeSize; }
    public void setStickerStrokeSize(float size) { this.stickerStrokeSize = size; }

    public StickerLinkJson getStickerLink() { return stickerLink; }
    public void setStickerLink(StickerLinkJson link) { this.stickerLink = link; }
    public boolean isStickerLinkAdded() { return stickerLinkAdded; }
    /**
     * Two overloads; the Boolean one treats null as false.
     */
    public void setISStickerLinkAdded(boolean added) { this.stickerLinkAdded = added; }
    public void setISStickerLinkAdded(Boolean added) { this.stickerLinkAdded = added != null && added; }

    // endregion

    /** Frees what the sticker holds; the drawable itself belongs to whoever gave it. */
    public void release() {
    }
}
