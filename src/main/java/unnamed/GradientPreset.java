/*
 * Gson-serialisable gradient preset made of a colour array, a gradient type and an isFree flag;
 * only the @Expose fields map, and the colour array uses the JSON key "colors". Without input, a
 * preset has no colours, type 0 and isFree 1.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

public class GradientPreset
        implements Serializable {

    @SerializedName("colors")
    @Expose
    private int[] colorList = null;

    @SerializedName("gradientType")
    @Expose
    private Integer gradientType = 0;

    @SerializedName("isFree")
    @Expose
    private int isFree = 1;

    public GradientPreset() {
    }

    public GradientPreset(int[] colorList, int gradientType, int isFree) {
        this.colorList = colorList;
        this.gradientType = gradientType;
        this.isFree = isFree;
    }

    public int[] getColorList() {
        return this.colorList;
    }

    public Integer getGradientType() {
        return this.gradientType;
    }

    public int getIsFree() {
        return this.isFree;
    }

    public void setColorList(int[] colorList) {
        this.colorList = colorList;
    }

    public void setGradientType(Integer gradientType) {
        this.gradientType = gradientType;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    @Override
    public String toString() {
        return "ObColorPickerGradientPresets{colors=" + Arrays.toString(colorList) + ", gradientType=" + this.gradientType + ", isFree=" + this.isFree + '}';
    }
}
