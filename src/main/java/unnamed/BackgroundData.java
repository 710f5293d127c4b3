/*
 * Holds one page background as plain nullable fields that Gson reads and writes under the
 * snake_case keys in @SerializedName, with @Expose marking each for a Gson that uses only exposed
 * fields. Every field is an object or a boxed number or Boolean, so a key missing from the JSON
 * stays null instead of becoming 0 or false. clone() makes a shallow copy: strings and boxed
 * numbers cannot change, but both GradientConfig fields stay shared between the copy and the
 * original.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The background of a design page as saved in the page JSON (background_json): a colour,
 * gradient, image or texture, with the image scale, filter, blur and blend applied to it, and the
 * optional border around the page (size, colour, gradient or texture).
 */
public class BackgroundData implements java.io.Serializable, Cloneable {

    /**
     * Colour of the fill as a string; null when the JSON had no background_color key.
     */
    @SerializedName("background_color")
    @Expose
    private String backgroundColor;

    @SerializedName("background_image")
    @Expose
    private String backgroundImage;

    /**
     * The texture and its type code are stored under separate keys and may be set independently.
     */
    @SerializedName("background_texture")
    @Expose
    private String backgroundTexture;

    /**
     * Integer code, null when the key is absent; compare with equals or check for null before
     * unboxing.
     */
    @SerializedName("background_texture_type")
    @Expose
    private Integer backgroundTextureType;

    /**
     * Float, not float: an unset scale reads as null, not 0, and unboxing it into a float throws
     * NullPointerException.
     */
    @SerializedName("background_image_scale")
    @Expose
    private Float backgroundImageScale;

    /**
     * The named filter and the custom filter each keep their own intensity, so changing one leaves
     * the other's value as it was.
     */
    @SerializedName("background_filter_name")
    @Expose
    private String backgroundFilterName;

    @SerializedName("background_filter_intensity")
    @Expose
    private Integer backgroundFilterIntensity;

    /**
     * Custom filter id; null when the key is absent.
     */
    @SerializedName("background_custom_filter_id")
    @Expose
    private Integer backgroundCustomFilterId;

    @SerializedName("background_custom_filter_intensity")
    @Expose
    private Integer backgroundCustomFilterIntensity;

    /**
     * Integer, so a missing blur is null rather than 0; unbox only after a null check.
     */
    @SerializedName("background_blur")
    @Expose
    private Integer backgroundBlur;

    /**
     * Blend name and its opacity are separate keys; either may be present without the other.
     */
    @SerializedName("background_blend_name")
    @Expose
    private String backgroundBlendName;

    @SerializedName("background_blend_opacity")
    @Expose
    private Integer backgroundBlendOpacity;

    /**
     * Gradient of the background fill. It is a mutable object that clone() does not copy, so a
     * change made through either copy shows in both.
     */
    @SerializedName("ob_gradient_color")
    @Expose
    private GradientConfig obGradientColor;

    /**
     * Three states: true, false, and null when the key was absent.
     * Boolean.TRUE.equals(getBackgroundBorderEnabled()) treats null as off without unboxing.
     */
    @SerializedName("background_border_enabled")
    @Expose
    private Boolean backgroundBorderEnabled;

    /**
     * Float, so an unset border size is null; unboxing it throws NullPointerException.
     */
    @SerializedName("background_border_size")
    @Expose
    private Float backgroundBorderSize;

    @SerializedName("background_border_solid_color")
    @Expose
    private String backgroundBorderSolidColor;

    /**
     * Border gradient; like obGradientColor it is shared with any clone.
     */
    @SerializedName("background_border_gradient_color")
    @Expose
    private GradientConfig backgroundBorderGradientColor;

    @SerializedName("background_border_texture")
    @Expose
    private String backgroundBorderTexture;

    @SerializedName("background_border_texture_type")
    @Expose
    private Integer backgroundBorderTextureType;

    /**
     * Each getter returns the stored reference and each setter stores what it is given, null
     * included, without checking or converting it.
     */
    public String getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getBackgroundTexture() {
        return backgroundTexture;
    }

    public void setBackgroundTexture(String backgroundTexture) {
        this.backgroundTexture = backgroundTexture;
    }

    public Integer getBackgroundTextureType() {
        return backgroundTextureType;
    }

    public void setBackgroundTextureType(Integer backgroundTextureType) {
        this.backgroundTextureType = backgroundTextureType;
    }

    public Float getBackgroundImageScale() {
        return backgroundImageScale;
    }

    public void setBackgroundImageScale(Float backgroundImageScale) {
        this.backgroundImageScale = backgroundImageScale;
    }

    public String getBackgroundFilterName() {
        return backgroundFilterName;
    }

    public void setBackgroundFilterName(String backgroundFilterName) {
        this.backgroundFilterName = backgroundFilterName;
    }

    public Integer getBackgroundFilterIntensity() {
        return backgroundFilterIntensity;
    }

    public void setBackgroundFilterIntensity(Integer backgroundFilterIntensity) {
        this.backgroundFilterIntensity = backgroundFilterIntensity;
    }

    public Integer getBackgroundCustomFilterId() {
        return backgroundCustomFilterId;
    }

    public void setBackgroundCustomFilterId(Integer backgroundCustomFilterId) {
        this.backgroundCustomFilterId = backgroundCustomFilterId;
    }

    public Integer getBackgroundCustomFilterIntensity() {
        return backgroundCustomFilterIntensity;
    }

    public void setBackgroundCustomFilterIntensity(Integer backgroundCustomFilterIntensity) {
        this.backgroundCustomFilterIntensity = backgroundCustomFilterIntensity;
    }

    public Integer getBackgroundBlur() {
        return backgroundBlur;
    }

    public void setBackgroundBlur(Integer backgroundBlur) {
        this.backgroundBlur = backgroundBlur;
    }

    public String getBackgroundBlendName() {
        return backgroundBlendName;
    }

    public void setBackgroundBlendName(String backgroundBlendName) {
        this.backgroundBlendName = backgroundBlendName;
    }

    public Integer getBackgroundBlendOpacity() {
        return backgroundBlendOpacity;
    }

    public void setBackgroundBlendOpacity(Integer backgroundBlendOpacity) {
        this.backgroundBlendOpacity = backgroundBlendOpacity;
    }

    public GradientConfig getObGradientColor() {
        return obGradientColor;
    }

    public void setObGradientColor(GradientConfig obGradientColor) {
        this.obGradientColor = obGradientColor;
    }

    public Boolean getBackgroundBorderEnabled() {
        return backgroundBorderEnabled;
    }

    public void setBackgroundBorderEnabled(Boolean backgroundBorderEnabled) {
        this.backgroundBorderEnabled = backgroundBorderEnabled;
    }

    public Float getBackgroundBorderSize() {
        return backgroundBorderSize;
    }

    public void setBackgroundBorderSize(Float backgroundBorderSize) {
        this.backgroundBorderSize = backgroundBorderSize;
    }

    public String getBackgroundBorderSolidColor() {
        return backgroundBorderSolidColor;
    }

    public void setBackgroundBorderSolidColor(String backgroundBorderSolidColor) {
        this.backgroundBorderSolidColor = backgroundBorderSolidColor;
    }

    public GradientConfig getBackgroundBorderGradientColor() {
        return backgroundBorderGradientColor;
    }

    public void setBackgroundBorderGradientColor(GradientConfig backgroundBorderGradientColor) {
        this.backgroundBorderGradientColor = backgroundBorderGradientColor;
    }

    public String getBackgroundBorderTexture() {
        return backgroundBorderTexture;
    }

    public void setBackgroundBorderTexture(String backgroundBorderTexture) {
        this.backgroundBorderTexture = backgroundBorderTexture;
    }

    public Integer getBackgroundBorderTextureType() {
        return backgroundBorderTextureType;
    }

    public void setBackgroundBorderTextureType(Integer backgroundBorderTextureType) {
        this.backgroundBorderTextureType = backgroundBorderTextureType;
    }


    /**
     * Returns BackgroundData, not Object, so callers need no cast. Object.clone works here because
     * the class implements Cloneable, and it copies every field by reference.
     */
    @Override
    public BackgroundData clone() {
        try {
            return (BackgroundData) super.clone();
        } catch (CloneNotSupportedException e) {
            // Unreachable while the class implements Cloneable; the checked exception is wrapped
            // so that clone() declares none.
            throw new AssertionError(e);
        }
    }
}
