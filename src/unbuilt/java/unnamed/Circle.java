package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A circle is defined by its center coordinates and radius.
 */
class Circle implements Serializable {
    /**
     * Center of the circle.
     */
    @SerializedName("center")
    @Expose
    private CenterPoint center;
    /**
     * Radius of the circle.
     */
    @SerializedName("radius")
    @Expose
    private Integer radius;

    /**
     * Gson can fill the fields after this no-argument constructor. Until then center and radius
     * are null.
     */
    public Circle() {
    }

    public CenterPoint getCenter() {
        return center;
    }

    public void setCenter(CenterPoint center) {
        this.center = center;
    }

    /**
     * The radius is boxed, so it is null when "radius" is absent, and unboxing it then throws
     * NullPointerException.
     */
    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }
}
