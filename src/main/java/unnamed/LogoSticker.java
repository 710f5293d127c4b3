/*
 * Holds one sticker's saved state as plain fields with a getter and a setter for each. Gson reads
 * and writes them under the keys named in @SerializedName. Every field has a reference type, so a
 * key missing from the JSON leaves its field null. Unboxing such a getter result, in arithmetic or
 * a switch, throws NullPointerException. The shadow and stroke flags are Integers, and each has an
 * extra setter that turns a boolean into 1 or 0. clone returns a shallow copy that shares arrays
 * and nested objects with the original.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One image sticker of a design page as saved in the page JSON (sticker_json): image, place,
 * size, angles, matrix values, colour and mask settings, image adjustments, shadow, stroke,
 * link, lock and visibility. The drawable is kept only while the page is open.
 */
public class LogoSticker implements java.io.Serializable, Cloneable {

    @SerializedName("angle")
    @Expose
    private Double angle;

    @SerializedName("blend_filter")
    @Expose
    private String blendFilter;

    @SerializedName("blur_value")
    @Expose
    private Float blurValue;

    @SerializedName("brightness")
    @Expose
    private Integer brightness;

    /**
     * The colour is kept as text and is never parsed or checked in this class, so any string the
     * writer stored comes back unchanged.
     */
    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("contrast")
    @Expose
    private Integer contrast;

    private transient android.graphics.drawable.Drawable drawable;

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

    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    /**
     * This nested object is written as a JSON object under link_json. clone copies only its
     * reference, so an original and its clone edit the same link.
     */
    @SerializedName("link_json")
    @Expose
    private StickerLinkJson linkJson;

    @SerializedName("mask_image")
    @Expose
    private String maskImage;

    @SerializedName("opacity")
    @Expose
    private Integer opacity;

    @SerializedName("saturation")
    @Expose
    private Integer saturation;

    @SerializedName("shadow_color")
    @Expose
    private String shadowColor;

    /**
     * Only the boolean setter guarantees 0 or 1 here. The Integer setter stores any number,
     * including null.
     */
    @SerializedName("shadow_enable")
    @Expose
    private Integer shadowEnable;

    @SerializedName("shadow_opacity")
    @Expose
    private Integer shadowOpacity;

    @SerializedName("shadow_radius")
    @Expose
    private Float shadowRadius;

    @SerializedName("sharpness")
    @Expose
    private Integer sharpness;

    @SerializedName("sticker_color_change")
    @Expose
    private Boolean stickerColorChange;

    @SerializedName("sticker_image")
    @Expose
    private String stickerImage;

    @SerializedName("sticker_lock")
    @Expose
    private Boolean stickerLock;

    @SerializedName("sticker_mask_color")
    @Expose
    private String stickerMaskColor;

    @SerializedName("sticker_mask_effect")
    @Expose
    private String stickerMaskEffect;

    /**
     * As with linkJson, a clone shares this gradient object with the original.
     */
    @SerializedName("sticker_mask_ob_gradient_color")
    @Expose
    private GradientConfig stickerMaskObGradientColor;

    @SerializedName("sticker_mask_pattern")
    @Expose
    private String stickerMaskPattern;

    @SerializedName("sticker_mask_pattern_type")
    @Expose
    private Integer stickerMaskPatternType;

    @SerializedName("sticker_visible")
    @Expose
    private Boolean stickerVisible;

    @SerializedName("stroke_color")
    @Expose
    private String strokeColor;

    @SerializedName("stroke_enable")
    @Expose
    private Integer strokeEnable;

    @SerializedName("stroke_glow")
    @Expose
    private Integer strokeGlow;

    @SerializedName("stroke_opacity")
    @Expose
    private Integer strokeOpacity;

    @SerializedName("stroke_width")
    @Expose
    private Float strokeWidth;

    @SerializedName("vignette")
    @Expose
    private Integer vignette;

    @SerializedName("warmth")
    @Expose
    private Integer warmth;

    @SerializedName("width")
    @Expose
    private Float width;

    @SerializedName("x_angle")
    @Expose
    private Double xAngle;

    @SerializedName("x_pos")
    @Expose
    private Float xPos;

    @SerializedName("y_angle")
    @Expose
    private Double yAngle;

    @SerializedName("y_pos")
    @Expose
    private Float yPos;

    @SerializedName("drawing_sticker")
    @Expose
    private Boolean drawingSticker;

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("is_flip_horizontal")
    @Expose
    private Boolean isFlipHorizontal;

    @SerializedName("is_flip_vertical")
    @Expose
    private Boolean isFlipVertical;

    @SerializedName("link_added")
    @Expose
    private Boolean linkAdded;

    @SerializedName("re_edited")
    @Expose
    private Boolean reEdited;

    @SerializedName("shadow_height")
    @Expose
    private Float shadowHeight;

    @SerializedName("shadow_width")
    @Expose
    private Float shadowWidth;

    @SerializedName("sticker_index")
    @Expose
    private Integer stickerIndex;

    @SerializedName("sticker_type")
    @Expose
    private Integer stickerType;

    /**
     * Gson writes this as a JSON array of numbers. The setter keeps the caller's array and the
     * getter hands back that same array, so edits through either reference change this sticker.
     */
    @SerializedName("values")
    @Expose
    private float[] values;

    /**
     * This returns null when angle was absent from the JSON; assigning the result to a double then
     * throws NullPointerException.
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

    /**
     * This is null right after loading from JSON or deserializing, because the field is transient.
     */
    public android.graphics.drawable.Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(android.graphics.drawable.Drawable drawable) {
        this.drawable = drawable;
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

    /**
     * Height is a Float, so using it in arithmetic when it was never loaded or set throws
     * NullPointerException on unboxing.
     */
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

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    public StickerLinkJson getLinkJson() {
        return linkJson;
    }

    public void setLinkJson(StickerLinkJson linkJson) {
        this.linkJson = linkJson;
    }

    public String getMaskImage() {
        return maskImage;
    }

    public void setMaskImage(String maskImage) {
        this.maskImage = maskImage;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public Integer getSaturation() {
        return saturation;
    }

    public void setSaturation(Integer saturation) {
        this.saturation = saturation;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    /**
     * This is null when shadow_enable was absent and neither setter has run.
     */
    public Integer getShadowEnable() {
        return shadowEnable;
    }

    /** Shadow on (1) or off (0). */
    public void setShadowEnable(boolean enabled) {
        // For example, setShadowEnable(true) stores 1 and setShadowEnable(false) stores 0. A
        // Boolean argument unboxes into this overload, while an int such as 1 boxes into the
        // Integer one.
        this.shadowEnable = enabled ? 1 : 0;
    }

    /**
     * The number is stored as given, including null or values other than 0 and 1. A bare null
     * argument resolves here, because the boolean overload cannot take null.
     */
    public void setShadowEnable(Integer shadowEnable) {
        this.shadowEnable = shadowEnable;
    }

    public Integer getShadowOpacity() {
        return shadowOpacity;
    }

    public void setShadowOpacity(Integer shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public Float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(Float shadowRadius) {
        this.shadowRadius = shadowRadius;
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

    public Boolean getStickerLock() {
        return stickerLock;
    }

    public void setStickerLock(Boolean stickerLock) {
        this.stickerLock = stickerLock;
    }

    public String getStickerMaskColor() {
        return stickerMaskColor;
    }

    public void setStickerMaskColor(String stickerMaskColor) {
        this.stickerMaskColor = stickerMaskColor;
    }

    public String getStickerMaskEffect() {
        return stickerMaskEffect;
    }

    public void setStickerMaskEffect(String stickerMaskEffect) {
        this.stickerMaskEffect = stickerMaskEffect;
    }

    public GradientConfig getStickerMaskObGradientColor() {
        return stickerMaskObGradientColor;
    }

    public void setStickerMaskObGradientColor(GradientConfig stickerMaskObGradientColor) {
        this.stickerMaskObGradientColor = stickerMaskObGradientColor;
    }

    public String getStickerMaskPattern() {
        return stickerMaskPattern;
    }

    public void setStickerMaskPattern(String stickerMaskPattern) {
        this.stickerMaskPattern = stickerMaskPattern;
    }

    public Integer getStickerMaskPatternType() {
        return stickerMaskPatternType;
    }

    public void setStickerMaskPatternType(Integer stickerMaskPatternType) {
        this.stickerMaskPatternType = stickerMaskPatternType;
    }

    public Boolean getStickerVisible() {
        return stickerVisible;
    }

    public void setStickerVisible(Boolean stickerVisible) {
        this.stickerVisible = stickerVisible;
    }

    public String getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(String strokeColor) {
        this.strokeColor = strokeColor;
    }

    public Integer getStrokeEnable() {
        return strokeEnable;
    }

    /** Stroke on (1) or off (0); null counts as off. */
    public void setStrokeEnable(Boolean enabled) {
        // Boolean.TRUE.equals is used instead of unboxing, so a null argument yields 0 without a
        // NullPointerException. For example, TRUE gives 1, and FALSE gives 0.
        this.strokeEnable = Boolean.TRUE.equals(enabled) ? 1 : 0;
    }

    /**
     * A call with a bare null, setStrokeEnable(null), does not compile, because both overloads
     * accept null. Cast it to Integer or Boolean to choose one; only the Integer cast stores null.
     */
    public void setStrokeEnable(Integer strokeEnable) {
        this.strokeEnable = strokeEnable;
    }

    public Integer getStrokeGlow() {
        return strokeGlow;
    }

    public void setStrokeGlow(Integer strokeGlow) {
        this.strokeGlow = strokeGlow;
    }

    public Integer getStrokeOpacity() {
        return strokeOpacity;
    }

    public void setStrokeOpacity(Integer strokeOpacity) {
        this.strokeOpacity = strokeOpacity;
    }

    public Float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(Float strokeWidth) {
        this.strokeWidth = strokeWidth;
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

    public Double getXAngle() {
        return xAngle;
    }

    public void setXAngle(Double xAngle) {
        this.xAngle = xAngle;
    }

    public Float getXPos() {
        return xPos;
    }

    public void setXPos(Float xPos) {
        this.xPos = xPos;
    }

    public Double getYAngle() {
        return yAngle;
    }

    public void setYAngle(Double yAngle) {
        this.yAngle = yAngle;
    }

    public Float getYPos() {
        return yPos;
    }

    public void setYPos(Float yPos) {
        this.yPos = yPos;
    }

    public Boolean getDrawingSticker() {
        return drawingSticker;
    }

    public void setDrawingSticker(Boolean drawingSticker) {
        this.drawingSticker = drawingSticker;
    }

    /**
     * The id is an Integer, so compare two ids with equals rather than ==. Outside the boxed cache
     * range of -128 to 127, == compares object references, not values.
     */
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * This is null when is_flip_horizontal was absent; Boolean.TRUE.equals(getIsFlipHorizontal())
     * reads that case as false.
     */
    public Boolean getIsFlipHorizontal() {
        return isFlipHorizontal;
    }

    public void setIsFlipHorizontal(Boolean isFlipHorizontal) {
        this.isFlipHorizontal = isFlipHorizontal;
    }

    public Boolean getIsFlipVertical() {
        return isFlipVertical;
    }

    public void setIsFlipVertical(Boolean isFlipVertical) {
        this.isFlipVertical = isFlipVertical;
    }

    public Boolean getLinkAdded() {
        return linkAdded;
    }

    public void setLinkAdded(Boolean linkAdded) {
        this.linkAdded = linkAdded;
    }

    public Boolean getReEdited() {
        return reEdited;
    }

    public void setReEdited(Boolean reEdited) {
        this.reEdited = reEdited;
    }

    public Float getShadowHeight() {
        return shadowHeight;
    }

    public void setShadowHeight(Float shadowHeight) {
        this.shadowHeight = shadowHeight;
    }

    public Float getShadowWidth() {
        return shadowWidth;
    }

    public void setShadowWidth(Float shadowWidth) {
        this.shadowWidth = shadowWidth;
    }

    /**
     * stickerIndex is boxed like id, so the same equals-versus-== rule applies when comparing
     * indexes.
     */
    public Integer getStickerIndex() {
        return stickerIndex;
    }

    public void setStickerIndex(Integer stickerIndex) {
        this.stickerIndex = stickerIndex;
    }

    /**
     * This is null when sticker_type is absent, and switching directly on the result then throws
     * NullPointerException.
     */
    public Integer getStickerType() {
        return stickerType;
    }

    public void setStickerType(Integer stickerType) {
        this.stickerType = stickerType;
    }

    public float[] getValues() {
        return values;
    }

    /**
     * The reference is stored without copying, so the caller must not go on changing the array
     * unless the sticker is meant to change with it.
     */
    public void setValues(float[] values) {
        this.values = values;
    }

    /** Whether the sticker was drawn by hand on the canvas (not loaded from an image). */
    public Boolean isDrawingSticker() {
        // This returns the same field as getDrawingSticker, so it is null when drawing_sticker was
        // absent and must be null-checked before it is used as a boolean.
        return drawingSticker;
    }


    /**
     * Object.clone copies every field by reference, so values, linkJson, the gradient and the
     * drawable are shared with the original. For example, after c = s.clone(), setting
     * c.getValues()[0] = 2f also changes s.getValues()[0], while c.setValues(other) leaves s
     * untouched.
     */
    @Override
    public LogoSticker clone() {
        try {
            return (LogoSticker) super.clone();
        } catch (CloneNotSupportedException e) {
            // Object.clone throws CloneNotSupportedException only for classes that do not
            // implement Cloneable, so this branch cannot run here. The catch is required only
            // because the exception is checked.
            throw new AssertionError(e);
        }
    }
}
