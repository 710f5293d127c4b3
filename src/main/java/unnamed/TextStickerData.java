/*
 * Carries one text's saved settings between the page JSON and the editor, as a bean with a getter
 * and setter for each field. Gson reads and writes each field under its @SerializedName key, and
 * every field carries @Expose, so each is kept even when Gson takes only exposed fields. Boxed
 * fields stay null when their key is absent, while angle, x_pos and y_pos default to 0. clone
 * gives a shallow copy whose own field slots can be changed without touching the original's.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One text of a design page as saved in the page JSON (text_json): the text, its font, size,
 * colour, alignment and opacity, its place, size and angle, bullet, underline, shadow, link,
 * background image or texture, letter texture and mask, curve, letter spacing, blend and stroke.
 */
public class TextStickerData implements java.io.Serializable, Cloneable {

    /**
     * The JSON keys below are the saved format. Renaming a key, including the spelling
     * latter_spacing, stops older saved pages from filling that field.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("text")
    @Expose
    private String text;

    @SerializedName("font_name")
    @Expose
    private String fontName;

    /**
     * A Float that can be null. TextSticker.setMaxTextSize takes a primitive float, so a null size
     * has to be handled before it is passed there, or unboxing throws.
     */
    @SerializedName("size")
    @Expose
    private Float size;

    @SerializedName("color")
    @Expose
    private String color;

    @SerializedName("text_align")
    @Expose
    private Integer textAlign;

    @SerializedName("opacity")
    @Expose
    private Integer opacity;

    /**
     * Primitive, so a missing angle reads as 0 rather than null.
     */
    @SerializedName("angle")
    @Expose
    private double angle;

    /**
     * x_pos and y_pos are primitives too, and default to 0 when absent.
     */
    @SerializedName("x_pos")
    @Expose
    private float xPos;

    @SerializedName("y_pos")
    @Expose
    private float yPos;

    /**
     * Boxed, so null means the key was absent, unlike the position fields.
     */
    @SerializedName("width")
    @Expose
    private Float width;

    @SerializedName("height")
    @Expose
    private Float height;

    @SerializedName("bullet")
    @Expose
    private String bullet;

    /**
     * A Boolean that can be null. TextSticker.setUnderline, which takes the same type, counts null
     * as false.
     */
    @SerializedName("underline")
    @Expose
    private Boolean underline;

    /**
     * Stored in the JSON as a number, not a Boolean.
     */
    @SerializedName("is_free")
    @Expose
    private Integer isFree;

    /**
     * Nested object. clone shares it with the copy instead of copying it.
     */
    @SerializedName("link_json")
    @Expose
    private StickerLinkJson linkJson;

    @SerializedName("bg_image")
    @Expose
    private String bgImage;

    @SerializedName("bg_texture_image")
    @Expose
    private String bgTextureImage;

    @SerializedName("texture_image")
    @Expose
    private String textureImage;

    @SerializedName("mask_image")
    @Expose
    private String maskImage;

    /**
     * A number, like is_free, not a Boolean.
     */
    @SerializedName("shadow_enable")
    @Expose
    private Integer shadowEnable;

    @SerializedName("shadow_color")
    @Expose
    private String shadowColor;

    @SerializedName("shadow_radius")
    @Expose
    private Float shadowRadius;

    @SerializedName("shadow_opacity")
    @Expose
    private Integer shadowOpacity;

    @SerializedName("curve")
    @Expose
    private Float curve;

    @SerializedName("latter_spacing")
    @Expose
    private Float latterSpacing;

    @SerializedName("blend_filter")
    @Expose
    private String blendFilter;

    /**
     * Nested object, shared between a clone and its original.
     */
    @SerializedName("text_stroke")
    @Expose
    private TextData.TextStroke textStroke;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public Float getSize() {
        return size;
    }

    public void setSize(Float size) {
        this.size = size;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public Integer getTextAlign() {
        return textAlign;
    }

    public void setTextAlign(Integer textAlign) {
        this.textAlign = textAlign;
    }

    public Integer getOpacity() {
        return opacity;
    }

    public void setOpacity(Integer opacity) {
        this.opacity = opacity;
    }

    public double getAngle() {
        return angle;
    }

    public void setAngle(double angle) {
        this.angle = angle;
    }

    /**
     * Gson reads and writes the fields directly, so these accessor names do not affect the JSON
     * keys.
     */
    public float getXPos() {
        return xPos;
    }

    public void setXPos(float xPos) {
        this.xPos = xPos;
    }

    public float getYPos() {
        return yPos;
    }

    public void setYPos(float yPos) {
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

    public String getBullet() {
        return bullet;
    }

    public void setBullet(String bullet) {
        this.bullet = bullet;
    }

    public Boolean getUnderline() {
        return underline;
    }

    public void setUnderline(Boolean underline) {
        this.underline = underline;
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

    public String getBgImage() {
        return bgImage;
    }

    public void setBgImage(String bgImage) {
        this.bgImage = bgImage;
    }

    public String getBgTextureImage() {
        return bgTextureImage;
    }

    public void setBgTextureImage(String bgTextureImage) {
        this.bgTextureImage = bgTextureImage;
    }

    public String getTextureImage() {
        return textureImage;
    }

    public void setTextureImage(String textureImage) {
        this.textureImage = textureImage;
    }

    public String getMaskImage() {
        return maskImage;
    }

    public void setMaskImage(String maskImage) {
        this.maskImage = maskImage;
    }

    public Integer getShadowEnable() {
        return shadowEnable;
    }

    public void setShadowEnable(Integer shadowEnable) {
        this.shadowEnable = shadowEnable;
    }

    public String getShadowColor() {
        return shadowColor;
    }

    public void setShadowColor(String shadowColor) {
        this.shadowColor = shadowColor;
    }

    public Float getShadowRadius() {
        return shadowRadius;
    }

    public void setShadowRadius(Float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public Integer getShadowOpacity() {
        return shadowOpacity;
    }

    public void setShadowOpacity(Integer shadowOpacity) {
        this.shadowOpacity = shadowOpacity;
    }

    public Float getCurve() {
        return curve;
    }

    public void setCurve(Float curve) {
        this.curve = curve;
    }

    public Float getLatterSpacing() {
        return latterSpacing;
    }

    public void setLatterSpacing(Float latterSpacing) {
        this.latterSpacing = latterSpacing;
    }

    public String getBlendFilter() {
        return blendFilter;
    }

    public void setBlendFilter(String blendFilter) {
        this.blendFilter = blendFilter;
    }

    public TextData.TextStroke getTextStroke() {
        return textStroke;
    }

    public void setTextStroke(TextData.TextStroke textStroke) {
        this.textStroke = textStroke;
    }


    @Override
    public TextStickerData clone() {
        try {
            // super.clone copies each field slot. Strings and boxed numbers cannot change, but
            // linkJson and textStroke are the same objects in both copies, so changes made inside
            // them show in the original too.
            return (TextStickerData) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot happen, because the class implements Cloneable. The AssertionError makes
            // it unchecked, so callers need no catch.
            throw new AssertionError(e);
        }
    }
}
