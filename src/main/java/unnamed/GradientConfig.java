/*
 * Maps the gradient's JSON keys to fields through Gson. Every member other than isLinerHorizontal,
 * clone and toString only reads or writes one field.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Arrays;

/**
 * A gradient fill: its colours (as #AARRGGBB strings), its type (0 linear, 1 radial, 2 sweep),
 * the angle of a linear one and the radius of a radial one, and whether it is free (1) or Pro.
 */
public class GradientConfig implements Serializable, Cloneable {

    public static final int LINEAR = 0;
    public static final int RADIAL = 1;
    public static final int SWEEP = 2;

    @SerializedName("colors")
    @Expose
    private String[] colorList;

    @SerializedName("gradient_type")
    @Expose
    private int gradientType = LINEAR;

    @SerializedName("angle")
    @Expose
    private float angle = 0.0f;

    @SerializedName("gradient_radius")
    @Expose
    private float gradientRadius = 100.0f;

    @SerializedName("is_free")
    @Expose
    private Integer isFree = 1;

    /**
     * Gson can build the object through this no-argument constructor, so the field initializers
     * run first and a key missing from the JSON keeps its default: linear, angle 0, radius 100,
     * free. Only colorList stays null.
     */
    public GradientConfig() {
    }

    public String[] getColorList() {
        return colorList;
    }

    public void setColorList(String[] colorList) {
        this.colorList = colorList;
    }

    public int getGradientType() {
        return gradientType;
    }

    public void setGradientType(int gradientType) {
        this.gradientType = gradientType;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public float getGradientRadius() {
        return gradientRadius;
    }

    public void setGradientRadius(float gradientRadius) {
        this.gradientRadius = gradientRadius;
    }

    public Integer getIsFree() {
        return isFree;
    }

    public void setIsFree(Integer isFree) {
        this.isFree = isFree;
    }

    /** True for a linear gradient that runs left to right (angle 0 or 180). */
    public boolean isLinerHorizontal() {
        // Float remainder on the angle: 0, 180, 360 and -180 (whose remainder is -0.0, which
        // equals 0.0f) give true, while 90 or 180.5 give false. A radial or sweep gradient always
        // gives false, whatever its angle.
        return gradientType == LINEAR && (angle % 180.0f) == 0.0f;
    }

    @Override
    public GradientConfig clone() {
        try {
            GradientConfig copy = (GradientConfig) super.clone();
            // Copies the array so that editing the copy's colours leaves the original unchanged.
            // The strings inside are immutable, so a shallow array copy is enough.
            copy.colorList = colorList == null ? null : colorList.clone();
            return copy;
        } catch (CloneNotSupportedException e) {
            // The class is Cloneable, so super.clone cannot fail; this only satisfies the checked
            // exception.
            throw new AssertionError(e);
        }
    }

    @Override
    public String toString() {
        return "GradientConfig{colorList=" + Arrays.toString(colorList) + ", gradientType=" + gradientType
                + ", angle=" + angle + ", gradientRadius=" + gradientRadius + ", isFree=" + isFree + '}';
    }
}
