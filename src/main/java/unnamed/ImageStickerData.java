/*
 * Holds a sticker's JSON-mapped values behind plain getters and setters that neither check nor
 * convert anything; copies come from clone and log text from toString.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One image sticker of a design page ("image_sticker_json"): its picture, place and size on the
 * page, rotation and opacity. The drawable is kept only while editing (not saved).
 */
public class ImageStickerData implements Serializable, Cloneable {
    /**
     * Every field is a boxed type, so it stays null when the JSON lacks its key, and callers must
     * check for null before unboxing.
     */
    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("x_pos")
    private Float xPos;
    @Expose
    @SerializedName("y_pos")
    private Float yPos;
    @Expose
    @SerializedName("width")
    private Float width;
    @Expose
    @SerializedName("height")
    private Float height;
    @Expose
    @SerializedName("angle")
    private Double angle;
    @Expose
    @SerializedName("opacity")
    private Integer opacity;
    @Expose
    @SerializedName("image_sticker_image")
    private String imageStickerImage;
    @Expose
    @SerializedName("re_edited")
    private Boolean reEdited;
    /**
     * Because the field is transient, Java serialization and Gson's default settings both skip it,
     * so a sticker read back from storage has a null drawable until one is set again.
     */
    private transient Drawable drawable;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Float getXPos() {
        return xPos;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public Float getYPos() {
        return yPos;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    public Float getWidth() {
        return width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public String getImageStickerImage() {
        return imageStickerImage;
    }

    public void setImageStickerImage(String imageStickerImage) {
        this.imageStickerImage = imageStickerImage;
    }

    public Boolean getReEdited() {
        return reEdited;
    }

    public void setReEdited(Boolean reEdited) {
        this.reEdited = reEdited;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }

    /**
     * This is a shallow copy from Object.clone, so the copy shares the same drawable object. The
     * other fields are immutable boxed values and a String, so setting one on the copy leaves the
     * original unchanged.
     */
    @Override
    public ImageStickerData clone() throws CloneNotSupportedException {
        return (ImageStickerData) super.clone();
    }

    /**
     * The text leaves out reEdited and the drawable.
     */
    @Override
    public String toString() {
        return "ImageStickerData{id=" + id + ", xPos=" + xPos + ", yPos=" + yPos + ", width=" + width + ", height=" + height
                + ", angle=" + angle + ", opacity=" + opacity + ", imageStickerImage='" + imageStickerImage + "'}";
    }
}
