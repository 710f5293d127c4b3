/*
 * Holds a pictogram's layout settings in Gson-mapped fields and can draw one copy of its icon. The
 * JSON names in the annotations fix the saved format, so changing one stops existing page JSON
 * from filling that field. Setters store values unchecked. draw reads only the drawable, the
 * inherited matrix, visibility and opacity, so count, colour and spacing fields change nothing
 * here. clone duplicates the object with its own matrix.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A pictogram of a design page: one icon repeated totalItem times in rows of columnCount, the first
 * fillItemCount copies in color1 and the others in color2, with spacing between them. It is saved in
 * the page JSON (pictogram_json) and passed between the pictogram panels; on the canvas a
 * DrawableSticker draws it, and this object draws its icon once when placed on a canvas itself.
 */
public class PictogramSticker extends Sticker implements Serializable, Cloneable {

    @SerializedName("icon_image")
    @Expose
    private String iconImage;

    @SerializedName("color1")
    @Expose
    private String color1;

    @SerializedName("color2")
    @Expose
    private String color2;

    /**
     * Boxed, so these can hold null even though their setters take primitives; unboxing a null
     * getter result throws.
     */
    @SerializedName("column_count")
    @Expose
    private Integer columnCount = 1;

    @SerializedName("fill_item_count")
    @Expose
    private Integer fillItemCount = 1;

    @SerializedName("total_item")
    @Expose
    private Integer totalItem = 1;

    @SerializedName("horizontal_spacing")
    @Expose
    private Float horizontalSpacing = 0.0f;

    @SerializedName("vertical_spacing")
    @Expose
    private Float verticalSpacing = 0.0f;

    /**
     * Percent from 0 to 100, not a 0 to 255 alpha; setAlpha and draw convert between the two.
     */
    @SerializedName("opacity")
    @Expose
    private Integer opacity = 100;

    @SerializedName("angle")
    @Expose
    private Double angle = 0.0d;

    @SerializedName("sticker_index")
    @Expose
    private Integer stickerIndex;

    @SerializedName("x_pos")
    @Expose
    private Float xPos = 0.0f;

    @SerializedName("y_pos")
    @Expose
    private Float yPos = 0.0f;

    @SerializedName("width")
    @Expose
    private Float width;

    @SerializedName("height")
    @Expose
    private Float height;

    @SerializedName("source_icon_width")
    @Expose
    private Float sourceIconWidth;

    @SerializedName("source_icon_height")
    @Expose
    private Float sourceIconHeight;

    @SerializedName("values")
    @Expose
    private float[] values;

    @SerializedName("is_re_edited")
    @Expose
    private Boolean reEdited = false;

    /**
     * Transient, so neither Gson nor Java serialization keeps it; a loaded sticker draws nothing
     * and has zero size until setDrawable is called.
     */
    private transient Drawable drawable;

    public String getIconImage() { return iconImage; }
    public void setIconImage(String iconImage) { this.iconImage = iconImage; }
    public String getColor1() { return color1; }
    public void setColor1(String color1) { this.color1 = color1; }
    public String getColor2() { return color2; }
    public void setColor2(String color2) { this.color2 = color2; }
    public Integer getColumnCount() { return columnCount; }
    public void setColumnCount(int columnCount) { this.columnCount = columnCount; }
    public Integer getFillItemCount() { return fillItemCount; }
    public void setFillItemCount(int fillItemCount) { this.fillItemCount = fillItemCount; }
    public Integer getTotalItem() { return totalItem; }
    public void setTotalItem(int totalItem) { this.totalItem = totalItem; }
    public Float getHorizontalSpacing() { return horizontalSpacing; }
    public void setHorizontalSpacing(float spacing) { this.horizontalSpacing = spacing; }
    public Float getVerticalSpacing() { return verticalSpacing; }
    /**
     * Writes the same field as setHorizontalSpacing; setItemSpacingVertical and setVerticalSpacing
     * likewise share verticalSpacing.
     */
    public void setItemSpacingHorizontal(float spacing) { this.horizontalSpacing = spacing; }
    public void setItemSpacingVertical(float spacing) { this.verticalSpacing = spacing; }
    public void setVerticalSpacing(float spacing) { this.verticalSpacing = spacing; }
    public Integer getOpacity() { return opacity; }
    public void setOpacity(Integer opacity) { this.opacity = opacity; }
    public Double getAngle() { return angle; }
    public Integer getStickerIndex() { return stickerIndex; }
    public void setStickerIndex(Integer stickerIndex) { this.stickerIndex = stickerIndex; }
    public Float getXPos() { return xPos; }
    public void setXPos(Float xPos) { this.xPos = xPos; }
    public Float getYPos() { return yPos; }
    public void setYPos(Float yPos) { this.yPos = yPos; }
    /**
     * Returns the saved width field, not getWidth, which reports the drawable's intrinsic width.
     */
    public Float getPageWidth() { return width; }
    /** Width on the page as saved (the drawn size comes from the icon). */
    public void setWidth(Float width) { this.width = width; }
    public Float getPageHeight() { return height; }
    public void setHeight(Float height) { this.height = height; }
    public Float getSourceIconWidth() { return sourceIconWidth; }
    public void setSourceIconWidth(Float width) { this.sourceIconWidth = width; }
    public Float getSourceIconHeight() { return sourceIconHeight; }
    public void setSourceIconHeight(Float height) { this.sourceIconHeight = height; }
    public float[] getValues() { return values; }
    public void setValues(float[] values) { this.values = values; }
    public Boolean getReEdited() { return reEdited; }
    public void setReEdited(Boolean reEdited) { this.reEdited = reEdited; }
    public Boolean getStickerColorChange() { return isStickerColorChange(); }
    public Boolean getStickerLock() { return isStickerLock(); }
    public Boolean getStickerVisible() { return isStickerVisible(); }
    public void setAngle(Double angle) { this.angle = angle; }

    /**
     * Skips drawing with no drawable or when hidden; save and restore stop the concatenated matrix
     * from affecting whatever the canvas draws next.
     */
    @Override
    public void draw(Canvas canvas) {
        if (drawable == null || !isStickerVisible()) {
            return;
        }
        canvas.save();
        canvas.concat(getMatrix());
        // Bounds are the intrinsic size, so any scaling comes from the matrix.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        // A null opacity counts as 100; 100 gives 255 and 50 gives round(127.5) = 128.
        drawable.setAlpha(Math.round((opacity == null ? 100 : opacity) * 2.55f));
        drawable.draw(canvas);
        canvas.restore();
    }

    /**
     * Zero until a drawable is set.
     */
    @Override
    public int getWidth() {
        return drawable == null ? 0 : drawable.getIntrinsicWidth();
    }

    @Override
    public int getHeight() {
        return drawable == null ? 0 : drawable.getIntrinsicHeight();
    }

    /**
     * Swaps only the drawable; opacity stays and is applied again at the next draw.
     */
    @Override
    public PictogramSticker setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    @Override
    public Drawable getDrawable() {
        return drawable;
    }

    /**
     * Stores percent rather than the alpha, for example 128 gives round(50.2) = 50, which draw
     * turns back into 128.
     */
    @Override
    public PictogramSticker setAlpha(int alpha) {
        this.opacity = Math.round(alpha * 100f / 255f);
        return this;
    }

    @Override
    public PictogramSticker clone() {
        try {
            PictogramSticker copy = (PictogramSticker) super.clone();
            // The copy gets its own matrix, so moving one does not move the other.
            copy.matrix = new android.graphics.Matrix(getMatrix());
            return copy;
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so this is not expected; wrapping it keeps clone
            // free of a checked exception.
            throw new AssertionError(e);
        }
    }
}
