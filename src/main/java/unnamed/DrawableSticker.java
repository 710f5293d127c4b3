/*
 * Draws one drawable, either stretched over the sticker or as a grid of icon-sized copies, under
 * the sticker's matrix. getWidth and getHeight return a fixed size when one is set and otherwise
 * the grid size; the constructor, draw and makeXYPosition all size realBounds from them. The
 * colour, count and spacing setters only store values, and draw reads them each time.
 * makeXYPosition clears any fixed size so the size follows the grid again.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * A sticker that draws a drawable: a catalogue graphic, an icon or a pictogram. As a pictogram it
 * repeats the icon totalItem times in rows of columnCount, with the given spacing, and tints the
 * first fillItem copies with color1 and the rest with color2.
 */
public class DrawableSticker extends Sticker {

    /**
     * Both fields start as the constructor's drawable; setDrawable changes only this one.
     */
    private Drawable drawable;
    private Drawable originalDrawable;
    private final Rect realBounds;
    /** Opacity in percent, 0-100. */
    private float opacity = 100.0f;

    private int color1 = NO_COLOR;
    private int color2 = NO_COLOR;
    private int columnCount = 1;
    private int fillItem = 1;
    private int totalItem = 1;
    private float itemSpacingHorizontal;
    private float itemSpacingVertical;
    private float stickerWidth;
    private float stickerHeight;

    public DrawableSticker(Drawable drawable) {
        this.drawable = drawable;
        this.originalDrawable = drawable;
        // drawable is assigned first because getWidth and getHeight derive from its intrinsic
        // size.
        this.realBounds = new Rect(0, 0, getWidth(), getHeight());
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    @Override
    public DrawableSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    /** The drawable as first given, before colour or filter changes. */
    public Drawable getOriginalDrawable() {
        return originalDrawable;
    }

    public void setOriginalDrawable(Drawable originalDrawable) {
        this.originalDrawable = originalDrawable;
    }

    /**
     * At least 1 pixel, since a drawable without intrinsic size reports -1; 0 only when there is
     * no drawable.
     */
    private int iconWidth() {
        return drawable == null ? 0 : Math.max(1, drawable.getIntrinsicWidth());
    }

    private int iconHeight() {
        return drawable == null ? 0 : Math.max(1, drawable.getIntrinsicHeight());
    }

    /**
     * Rounds up: 7 items in 3 columns gives (7 + 2) / 3 = 3 rows.
     */
    private int rows() {
        int columns = Math.max(1, columnCount);
        return (Math.max(1, totalItem) + columns - 1) / columns;
    }

    @Override
    public int getWidth() {
        if (stickerWidth > 0) {
            return (int) stickerWidth;
        }
        // Columns never exceed the item count, so 2 items in 5 columns are 2 icons wide. With 3
        // columns, 40-pixel icons and spacing 10, the width is 3 * 40 + 2 * 10 = 140.
        int columns = Math.min(Math.max(1, columnCount), Math.max(1, totalItem));
        return (int) (columns * iconWidth() + (columns - 1) * itemSpacingHorizontal);
    }

    @Override
    public int getHeight() {
        if (stickerHeight > 0) {
            return (int) stickerHeight;
        }
        int rows = rows();
        return (int) (rows * iconHeight() + (rows - 1) * itemSpacingVertical);
    }

    /** Fixes the unscaled size; 0 goes back to the drawable's own size. */
    public void setStickerWidthAndHeight(float width, float height) {
        this.stickerWidth = width;
        this.stickerHeight = height;
    }

    @Override
    public void draw(Canvas canvas) {
        if (drawable == null || !isStickerVisible()) {
            return;
        }
        canvas.save();
        canvas.concat(getMatrix());
        int total = Math.max(1, totalItem);
        // A single item is stretched to the full sticker size, which may be a fixed size. Opacity
        // 100 becomes alpha 255, and 20 becomes 51.
        if (total == 1) {
            realBounds.set(0, 0, getWidth(), getHeight());
            drawable.setBounds(realBounds);
            drawable.setAlpha(Math.round(opacity * 2.55f));
            if (color1 != NO_COLOR) {
                drawable.setColorFilter(new PorterDuffColorFilter(color1, PorterDuff.Mode.SRC_IN));
            } else {
                drawable.setColorFilter(null);
            }
            drawable.draw(canvas);
        } else {
            int columns = Math.max(1, columnCount);
            int w = iconWidth();
            int h = iconHeight();
            for (int i = 0; i < total; i++) {
                // Item 4 of a 3-column grid with 40-pixel icons and spacing 10 sits in column 1,
                // row 1, at 50, 50.
                int left = (int) ((i % columns) * (w + itemSpacingHorizontal));
                int top = (int) ((i / columns) * (h + itemSpacingVertical));
                // mutate gives each copy its own state, so one copy's tint does not spread to
                // others built from the same drawable.
                Drawable copy = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
                copy.setBounds(left, top, left + w, top + h);
                copy.setAlpha(Math.round(opacity * 2.55f));
                // fillItem 3 tints items 0-2 with color1 and the rest with color2. A fillItem
                // above the count tints all of them with color1.
                int tint = i < fillItem ? color1 : color2;
                if (tint != NO_COLOR) {
                    copy.setColorFilter(new PorterDuffColorFilter(tint, PorterDuff.Mode.SRC_IN));
                }
                copy.draw(canvas);
            }
        }
        canvas.restore();
    }

    /**
     * Lays the items out again after the column count, item count or spacing changed: the sticker
     * takes the new grid's size and keeps its centre where it was.
     */
    @Override
    public void makeXYPosition() {
        // The centre comes from the old bounds, so it must be read before realBounds is reset
        // below.
        float[] oldCenter = getMappedPoints(new float[]{realBounds.exactCenterX(), realBounds.exactCenterY()});
        stickerWidth = 0;
        stickerHeight = 0;
        realBounds.set(0, 0, getWidth(), getHeight());
        makeXYPosition(oldCenter[0], oldCenter[1]);
    }

    /** Applies the x/y tilt (getXrotate/getYrotate) to the matrix as a perspective turn. */
    public void draw3DRotation() {
        android.graphics.Camera camera = new android.graphics.Camera();
        android.graphics.Matrix tilt = new android.graphics.Matrix();
        camera.save();
        camera.rotateX(getXrotate());
        camera.rotateY(getYrotate());
        camera.getMatrix(tilt);
        camera.restore();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // Camera rotates about the origin. Moving the centre there first and back afterwards makes
        // the tilt pivot on the sticker's middle. preConcat applies the tilt in the sticker's own
        // coordinates, before its existing transform.
        tilt.preTranslate(-cx, -cy);
        tilt.postTranslate(cx, cy);
        getMatrix().preConcat(tilt);
    }

    @Override
    public DrawableSticker setAlpha(int alpha) {
        // Converts 0-255 to percent: 255 gives 100, and 128 gives about 50.2. draw sets the alpha
        // from opacity again.
        this.opacity = alpha * 100f / 255f;
        if (drawable != null) {
            drawable.setAlpha(alpha);
        }
        return this;
    }

    public float getOpacity() { return opacity; }
    public void setOpacity(float opacity) { this.opacity = opacity; }
    public int getColor1() { return color1; }
    public void setColor1(int color1) { this.color1 = color1; }
    public int getColor2() { return color2; }
    public void setColor2(int color2) { this.color2 = color2; }
    public int getColumnCount() { return columnCount; }
    public void setColumnCount(int columnCount) { this.columnCount = Math.max(1, columnCount); }
    public int getFillItem() { return fillItem; }
    /**
     * Not clamped: a value of 0 or less leaves every grid item with color2.
     */
    public void setFillItem(int fillItem) { this.fillItem = fillItem; }
    public int getTotalItem() { return totalItem; }
    public void setTotalItem(int totalItem) { this.totalItem = Math.max(1, totalItem); }
    public float getItemSpacingHorizontal() { return itemSpacingHorizontal; }
    public void setItemSpacingHorizontal(float spacing) { this.itemSpacingHorizontal = spacing; }
    public float getItemSpacingVertical() { return itemSpacingVertical; }
    public void setItemSpacingVertical(float spacing) { this.itemSpacingVertical = spacing; }

    /** Unscaled size including the stroke drawn around the content. */
    public float[] getStickerSizeWithStroke() {
        // The stroke is added on both sides, and a null flag counts as off. A 140-wide sticker
        // with stroke 5 reports 150.
        float stroke = Boolean.TRUE.equals(isStickerStrokeEnable()) ? getStickerStrokeSize() * 2 : 0f;
        return new float[]{getWidth() + stroke, getHeight() + stroke};
    }

    @Override
    public void release() {
        super.release();
        // With the drawable gone, draw returns before touching the canvas.
        drawable = null;
        originalDrawable = null;
    }
}
