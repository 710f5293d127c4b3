/*
 * Holds the lower and upper bounds for each image-filter control and for the values shown beside
 * them, as a plain object that Gson can read from and write to JSON. Every adjustment has a
 * progress range (0 to 200 for most, 0 to 100 for vignette), and three display ranges follow;
 * callers read the bounds through getters and may replace them through setters. Because the class
 * has an implicit no-arg constructor, Gson runs the field initializers first, so any key absent
 * from the JSON keeps its default here.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable so an instance can also go through Java object serialization; every
 * field is a primitive int, so all of them are written.
 */
public class CustomFilterMinMaxValues implements Serializable {

    @SerializedName("maxBrightnessProgress")
    @Expose
    private int maxBrightnessProgress = 200;

    /**
     * Every progress minimum in this class defaults to 0, so the low end of each control starts at
     * zero unless the JSON says otherwise.
     */
    @SerializedName("minBrightnessProgress")
    @Expose
    private int minBrightnessProgress = 0;

    /**
     * Contrast uses the same 0 to 200 progress range as brightness.
     */
    @SerializedName("maxContrastProgress")
    @Expose
    private int maxContrastProgress = 200;

    @SerializedName("minContrastProgress")
    @Expose
    private int minContrastProgress = 0;

    /**
     * Saturation, tint, tint opacity, blur and temperature all default to the same 0 to 200 range.
     */
    @SerializedName("maxSaturationProgress")
    @Expose
    private int maxSaturationProgress = 200;

    @SerializedName("minSaturationProgress")
    @Expose
    private int minSaturationProgress = 0;

    @SerializedName("maxTintProgress")
    @Expose
    private int maxTintProgress = 200;

    @SerializedName("minTintProgress")
    @Expose
    private int minTintProgress = 0;

    @SerializedName("maxTintOpacityProgress")
    @Expose
    private int maxTintOpacityProgress = 200;

    @SerializedName("minTintOpacityProgress")
    @Expose
    private int minTintOpacityProgress = 0;

    @SerializedName("maxBlurProgress")
    @Expose
    private int maxBlurProgress = 200;

    @SerializedName("minBlurProgress")
    @Expose
    private int minBlurProgress = 0;

    @SerializedName("maxTemperatureProgress")
    @Expose
    private int maxTemperatureProgress = 200;

    @SerializedName("minTemperatureProgress")
    @Expose
    private int minTemperatureProgress = 0;

    /**
     * Vignette is the only progress range that defaults to half the width of the others, 0 to 100.
     */
    @SerializedName("maxVignetteProgress")
    @Expose
    private int maxVignetteProgress = 100;

    @SerializedName("minVignetteProgress")
    @Expose
    private int minVignetteProgress = 0;

    /**
     * The general display range runs from -100 to 100, which is 200 units wide, the same width as
     * the 0 to 200 progress ranges; unlike the progress fields it defaults to a negative minimum.
     */
    @SerializedName("maxDisplayValue")
    @Expose
    private int maxDisplayValue = 100;

    @SerializedName("minDisplayValue")
    @Expose
    private int minDisplayValue = -100;

    /**
     * Tint opacity gets its own display range, 0 to 100, even though its progress range is 0 to
     * 200.
     */
    @SerializedName("maxTintOpacityDisplayValue")
    @Expose
    private int maxTintOpacityDisplayValue = 100;

    @SerializedName("minTintOpacityDisplayValue")
    @Expose
    private int minTintOpacityDisplayValue = 0;

    /**
     * Vignette display defaults to 0 to 100, matching the vignette progress range one to one.
     */
    @SerializedName("maxVignetteDisplayValue")
    @Expose
    private int maxVignetteDisplayValue = 100;

    @SerializedName("minVignetteDisplayValue")
    @Expose
    private int minVignetteDisplayValue = 0;

    /**
     * Getters return the stored bounds as they are, with no derived or clamped value.
     */
    public int getMaxBlurProgress() {
        return this.maxBlurProgress;
    }

    public int getMaxBrightnessProgress() {
        return this.maxBrightnessProgress;
    }

    public int getMaxContrastProgress() {
        return this.maxContrastProgress;
    }

    /**
     * The general display pair is the only one whose range goes below zero by default.
     */
    public int getMaxDisplayValue() {
        return this.maxDisplayValue;
    }

    public int getMaxSaturationProgress() {
        return this.maxSaturationProgress;
    }

    public int getMaxTemperatureProgress() {
        return this.maxTemperatureProgress;
    }

    public int getMaxTintOpacityDisplayValue() {
        return this.maxTintOpacityDisplayValue;
    }

    public int getMaxTintOpacityProgress() {
        return this.maxTintOpacityProgress;
    }

    public int getMaxTintProgress() {
        return this.maxTintProgress;
    }

    public int getMaxVignetteDisplayValue() {
        return this.maxVignetteDisplayValue;
    }

    public int getMaxVignetteProgress() {
        return this.maxVignetteProgress;
    }

    public int getMinBlurProgress() {
        return this.minBlurProgress;
    }

    public int getMinBrightnessProgress() {
        return this.minBrightnessProgress;
    }

    public int getMinContrastProgress() {
        return this.minContrastProgress;
    }

    public int getMinDisplayValue() {
        return this.minDisplayValue;
    }

    public int getMinSaturationProgress() {
        return this.minSaturationProgress;
    }

    public int getMinTemperatureProgress() {
        return this.minTemperatureProgress;
    }

    public int getMinTintOpacityDisplayValue() {
        return this.minTintOpacityDisplayValue;
    }

    public int getMinTintOpacityProgress() {
        return this.minTintOpacityProgress;
    }

    public int getMinTintProgress() {
        return this.minTintProgress;
    }

    public int getMinVignetteDisplayValue() {
        return this.minVignetteDisplayValue;
    }

    public int getMinVignetteProgress() {
        return this.minVignetteProgress;
    }

    /**
     * Setters store any int without checking it, so nothing stops a minimum from being set above
     * its maximum; for example setMinBlurProgress(250) leaves blur with a min of 250 and the
     * default max of 200, and any caller relying on min <= max must enforce that itself.
     */
    public void setMaxBlurProgress(int maxBlurProgress) {
        this.maxBlurProgress = maxBlurProgress;
    }

    public void setMaxBrightnessProgress(int maxBrightnessProgress) {
        this.maxBrightnessProgress = maxBrightnessProgress;
    }

    public void setMaxContrastProgress(int maxContrastProgress) {
        this.maxContrastProgress = maxContrastProgress;
    }

    public void setMaxDisplayValue(int maxDisplayValue) {
        this.maxDisplayValue = maxDisplayValue;
    }

    public void setMaxSaturationProgress(int maxSaturationProgress) {
        this.maxSaturationProgress = maxSaturationProgress;
    }

    public void setMaxTemperatureProgress(int maxTemperatureProgress) {
        this.maxTemperatureProgress = maxTemperatureProgress;
    }

    public void setMaxTintOpacityDisplayValue(int maxTintOpacityDisplayValue) {
        this.maxTintOpacityDisplayValue = maxTintOpacityDisplayValue;
    }

    public void setMaxTintOpacityProgress(int maxTintOpacityProgress) {
        this.maxTintOpacityProgress = maxTintOpacityProgress;
    }

    public void setMaxTintProgress(int maxTintProgress) {
        this.maxTintProgress = maxTintProgress;
    }

    public void setMaxVignetteDisplayValue(int maxVignetteDisplayValue) {
        this.maxVignetteDisplayValue = maxVignetteDisplayValue;
    }

    public void setMaxVignetteProgress(int maxVignetteProgress) {
        this.maxVignetteProgress = maxVignetteProgress;
    }

    public void setMinBlurProgress(int minBlurProgress) {
        this.minBlurProgress = minBlurProgress;
    }

    public void setMinBrightnessProgress(int minBrightnessProgress) {
        this.minBrightnessProgress = minBrightnessProgress;
    }

    public void setMinContrastProgress(int minContrastProgress) {
        this.minContrastProgress = minContrastProgress;
    }

    public void setMinDisplayValue(int minDisplayValue) {
        this.minDisplayValue = minDisplayValue;
    }

    public void setMinSaturationProgress(int minSaturationProgress) {
        this.minSaturationProgress = minSaturationProgress;
    }

    public void setMinTemperatureProgress(int minTemperatureProgress) {
        this.minTemperatureProgress = minTemperatureProgress;
    }

    public void setMinTintOpacityDisplayValue(int minTintOpacityDisplayValue) {
        this.minTintOpacityDisplayValue = minTintOpacityDisplayValue;
    }

    public void setMinTintOpacityProgress(int minTintOpacityProgress) {
        this.minTintOpacityProgress = minTintOpacityProgress;
    }

    public void setMinTintProgress(int minTintProgress) {
        this.minTintProgress = minTintProgress;
    }

    public void setMinVignetteDisplayValue(int minVignetteDisplayValue) {
        this.minVignetteDisplayValue = minVignetteDisplayValue;
    }

    public void setMinVignetteProgress(int minVignetteProgress) {
        this.minVignetteProgress = minVignetteProgress;
    }

    /**
     * Lists all 22 bounds in declaration order, each as name=value, inside one pair of braces;
     * with defaults the first pair reads maxBrightnessProgress=200, minBrightnessProgress=0.
     */
    @Override
    public String toString() {
        return "ObCustomFilterMinMaxValues{maxBrightnessProgress=" + this.maxBrightnessProgress + ", minBrightnessProgress=" + this.minBrightnessProgress + ", maxContrastProgress=" + this.maxContrastProgress + ", minContrastProgress=" + this.minContrastProgress + ", maxSaturationProgress=" + this.maxSaturationProgress + ", minSaturationProgress=" + this.minSaturationProgress + ", maxTintProgress=" + this.maxTintProgress + ", minTintProgress=" + this.minTintProgress + ", maxTintOpacityProgress=" + this.maxTintOpacityProgress + ", minTintOpacityProgress=" + this.minTintOpacityProgress + ", maxBlurProgress=" + this.maxBlurProgress + ", minBlurProgress=" + this.minBlurProgress + ", maxTemperatureProgress=" + this.maxTemperatureProgress + ", minTemperatureProgress=" + this.minTemperatureProgress + ", maxVignetteProgress=" + this.maxVignetteProgress + ", minVignetteProgress=" + this.minVignetteProgress + ", maxDisplayValue=" + this.maxDisplayValue + ", minDisplayValue=" + this.minDisplayValue + ", maxTintOpacityDisplayValue=" + this.maxTintOpacityDisplayValue + ", minTintOpacityDisplayValue=" + this.minTintOpacityDisplayValue + ", maxVignetteDisplayValue=" + this.maxVignetteDisplayValue + ", minVignetteDisplayValue=" + this.minVignetteDisplayValue + '}';
    }
}
