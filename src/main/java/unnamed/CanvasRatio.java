package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A canvas size a design can take: its number in the ratio list (0 the custom size), its name and
 * its width and height in pixels. oldResizeCard marks a size kept from the resize of an older card.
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
    private Integer width;

    @SerializedName("height")
    @Expose
    private Integer height;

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

    public Integer getWidth() {
        return width;
    }

    public void setWidth(Integer width) {
        this.width = width;
    }

    public Integer getHeight() {
        return height;
    }

    public void setHeight(Integer height) {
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
