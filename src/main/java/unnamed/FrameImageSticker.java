/*
 * Keeps one framed image's saved state as a Gson-mapped record. Each @Expose and @SerializedName
 * field is read from and written to its named JSON key, and every other member except clone only
 * gets or sets one field. All persisted fields are boxed types, so a key missing from the JSON
 * leaves its field null rather than zero or false. The drawable alone stays out of the JSON and
 * out of Java serialization, so it must be set again after loading. clone gives a shallow copy
 * that shares that drawable with the original.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One framed image of a design page as saved in the page JSON (frame_image_sticker_json): the
 * image in the frame slot, its size, angle, colour and image adjustments, and its load status.
 * The drawable is kept only while the page is open.
 */
public class FrameImageSticker implements java.io.Serializable, Cloneable {

    /**
     * The rotation is a Double here while image_angle below is a Float; both stay null when their
     * key is absent.
     */
    @SerializedName("angle")
    @Expose
    private Double angle;

    @SerializedName("blend_filter")
    @Expose
    private String blendFilter;

    @SerializedName("blur_value")
    @Expose
    private Float blurValue;

    /**
     * The image adjustments from here on (brightness, contrast, exposure, highlights and the rest)
     * are plain Integers with no range checked by this class, so whatever number Gson reads is
     * kept as it is.
     */
    @SerializedName("brightness")
    @Expose
    private Integer brightness;

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("contrast")
    @Expose
    private Integer contrast;

    @SerializedName("exposure")
    @Expose
    private Integer exposure;

    @SerializedName("filter_name")
    @Expose
    private String filterName;

    @SerializedName("filter_value")
    @Expose
    private Integer filterValue;

    @SerializedName("height")
    @Expose
    private Float height;

    @SerializedName("highlights")
    @Expose
    private Integer highlights;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("image_angle")
    @Expose
    private Float imageAngle;

    /**
     * is_free is an Integer, not a Boolean, so it holds whatever number the JSON gives, and
     * nothing here maps it to true or false.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    @SerializedName("opacity")
    @Expose
    private Integer opacity;

    /**
     * Boolean fields such as this one have three states: true, false, and null when the key is
     * absent.
     */
    @SerializedName("re_edited")
    @Expose
    private Boolean reEdited;

    @SerializedName("saturation")
    @Expose
    private Integer saturation;

    @SerializedName("sharpness")
    @Expose
    private Integer sharpness;

    @SerializedName("sticker_color_change")
    @Expose
    private Boolean stickerColorChange;

    @SerializedName("sticker_image")
    @Expose
    private String stickerImage;

    @SerializedName("vignette")
    @Expose
    private Integer vignette;

    @SerializedName("warmth")
    @Expose
    private Integer warmth;

    @SerializedName("width")
    @Expose
    private Float width;

    @SerializedName("status")
    @Expose
    private Integer status;

    @SerializedName("sticker_lock")
    @Expose
    private Boolean stickerLock;

    @SerializedName("url")
    @Expose
    private String url;

    private transient android.graphics.drawable.Drawable drawable;

    @SerializedName("drawing_sticker")
    @Expose
    private Boolean drawingSticker;

    @SerializedName("alpha")
    @Expose
    private Integer alpha;

    /**
     * Returns null when the JSON had no angle. Unboxing that null into a double throws
     * NullPointerException, so callers must check it first; the same holds for every boxed getter
     * here.
     */
    public Double getAngle() {
        return angle;
    }

    public void setAngle(Double angle) {
        this.angle = angle;
    }

    public String getBlendFilter() {
        return blendFilter;
    }

    public void setBlendFilter(String blendFilter) {
        this.blendFilter = blendFilter;
    }

    public Float getBlurValue() {
        return blurValue;
    }

    public void setBlurValue(Float blurValue) {
        this.blurValue = blurValue;
    }

    public Integer getBrightness() {
        return brightness;
    }

    public void setBrightness(Integer brightness) {
        this.brightness = brightness;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getContrast() {
        return contrast;
    }

    public void setContrast(Integer contrast) {
        this.contrast = contrast;
    }

    public Integer getExposure() {
        return exposure;
    }

    public void setExposure(Integer exposure) {
        this.exposure = exposure;
    }

    public String getFilterName() {
        return filterName;
    }

    public void setFilterName(String filterName) {
        this.filterName = filterName;
    }

    public Integer getFilterValue() {
        return filterValue;
    }

    public void setFilterValue(Integer filterValue) {
        this.filterValue = filterValue;
    }

    public Float getHeight() {
        return height;
    }

    public void setHeight(Float height) {
        this.height = height;
    }

    public Integer getHighlights() {
        return highlights;
    }

    public void setHighlights(Integer highlights) {
        this.highlights = highlights;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Float getImageAngle() {
        return imageAngle;
    }

    public void setImageAngle(Float imageAngle) {
        this.imageAngle = imageAngle;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Boolean getReEdited() {
        return reEdited;
    }

    public void setReEdited(Boolean reEdited) {
        this.reEdited = reEdited;
    }

    public Integer getSaturation() {
        return saturation;
    }

    public void setSaturation(Integer saturation) {
        this.saturation = saturation;
    }

    public Integer getSharpness() {
        return sharpness;
    }

    public void setSharpness(Integer sharpness) {
        this.sharpness = sharpness;
    }

    public Boolean getStickerColorChange() {
        return stickerColorChange;
    }

    public void setStickerColorChange(Boolean stickerColorChange) {
        this.stickerColorChange = stickerColorChange;
    }

    public String getStickerImage() {
        return stickerImage;
    }

    public void setStickerImage(String stickerImage) {
        this.stickerImage = stickerImage;
    }

    public Integer getVignette() {
        return vignette;
    }

    public void setVignette(Integer vignette) {
        this.vignette = vignette;
    }

    public Integer getWarmth() {
        return warmth;
    }

    public void setWarmth(Integer warmth) {
        this.warmth = warmth;
    }

    public Float getWidth() {
        return width;
    }

    public void setWidth(Float width) {
        this.width = width;
    }

    public Integer getStatus() {
        return status;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public Boolean getStickerLock() {
        return stickerLock;
    }

    public void setStickerLock(Boolean stickerLock) {
        this.stickerLock = stickerLock;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * May be null even when url or stickerImage is set, because this field is never restored from
     * JSON or from Java serialization.
     */
    public android.graphics.drawable.Drawable getDrawable() {
        return drawable;
    }

    /**
     * Stores the reference as given, so a clone made after this call shares the same Drawable
     * object.
     */
    public void setDrawable(android.graphics.drawable.Drawable drawable) {
        this.drawable = drawable;
    }

    public Boolean getDrawingSticker() {
        return drawingSticker;
    }

    public void setDrawingSticker(Boolean drawingSticker) {
        this.drawingSticker = drawingSticker;
    }

    /**
     * alpha and opacity are separate Integer fields with separate JSON keys, and setting one never
     * changes the other.
     */
    public Integer getAlpha() {
        return alpha;
    }

    public void setAlpha(Integer alpha) {
        this.alpha = alpha;
    }


    /**
     * super.clone copies every field by reference. The boxed numbers and strings are immutable, so
     * sharing them is harmless, but the drawable is one object for both copies: changing its
     * bounds or alpha through one copy shows in the other.
     */
    @Override
    public FrameImageSticker clone() {
        try {
            return (FrameImageSticker) super.clone();
        } catch (CloneNotSupportedException e) {
            // The class implements Cloneable, so super.clone cannot throw here; wrapping the
            // exception in AssertionError keeps the checked exception out of clone's signature.
            throw new AssertionError(e);
        }
    }
}
