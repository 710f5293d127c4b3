package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A canvas size a design can take: its number in the ratio list, its name and its width and height
 * in points. oldResizeCard marks a size kept from the resize of an older card.
 */
public class CanvasRatio implements java.io.Serializable, Cloneable {

    @SerializedName("no")
    @Expose
    private Integer no;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("width")
    @Expose
    private float width;

    @SerializedName("height")
    @Expose
    private float height;

    @SerializedName("old_resize_card")
    @Expose
    private Boolean oldResizeCard;

    public Integer getNo() {
        return no;
    }

    public void setNo(Integer no) {
        this.no = no;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getWidth() {
        return width;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public float getHeight() {
        return height;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public Boolean getOldResizeCard() {
        return oldResizeCard;
    }

    public void setOldResizeCard(Boolean oldResizeCard) {
        this.oldResizeCard = oldResizeCard;
    }

    public boolean isOldResizeCard() {
        return oldResizeCard != null && oldResizeCard;
    }


    @Override
    public CanvasRatio clone() {
        try {
            return (CanvasRatio) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
