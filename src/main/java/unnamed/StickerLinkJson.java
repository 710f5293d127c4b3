/*
 * Holds one link placed on a sticker: its id, type, texts, icon, position, size, angle and the
 * view size, which Gson reads and writes under the keys given in the annotations. Strings start
 * empty, position and angle at zero, while width and height start null. Instances are copied with
 * clone or with setAllValues, which also turns a NaN angle into 0.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable lets instances be passed as a whole, and Cloneable lets the clone below call
 * super.clone without it throwing.
 */
public class StickerLinkJson implements Serializable,
        Cloneable {
    @Expose
    @SerializedName("link_id")
    private int linkId;

    @Expose
    @SerializedName("link_type")
    private String linkType = "";
    @Expose
    @SerializedName("link_prefix")
    private String linkPrefix = "";

    @Expose
    @SerializedName("link_placeholder")
    private String linkPlaceholder = "";

    @Expose
    @SerializedName("link_value")
    private String linkValue = "";
    @Expose
    @SerializedName("link_icon")
    private String linkIcon = "";
    @Expose
    @SerializedName("xPos")
    private Float xPos = 0f;

    @Expose
    @SerializedName("yPos")
    private Float yPos = 0f;
    @Expose
    @SerializedName("height")
    private Float height;
    @Expose
    @SerializedName("width")
    private Float width;
    @Expose
    @SerializedName("angle")
    private Double angle = 0.0;
    @Expose
    @SerializedName("viewWidth")
    private int viewWidth;
    @Expose
    @SerializedName("viewHeight")
    private int viewHeight;

    /**
     * Empty constructor for Gson, which fills the fields from JSON.
     */
    public StickerLinkJson() {
    }

    /**
     * linkType, viewWidth and viewHeight are not parameters, so they keep their defaults ("" and
     * 0).
     */
    public StickerLinkJson(int linkId, String linkValue, String linkIcon,
                           String linkPrefix, String linkPlaceholder,
                           Float xPos, Float yPos, Float height, Float width, Double angle) {
        this.linkId = linkId;
        this.linkValue = linkValue;
        this.linkIcon = linkIcon;
        this.linkPrefix = linkPrefix;
        this.linkPlaceholder = linkPlaceholder;
        this.xPos = xPos;
        this.yPos = yPos;
        this.height = height;
        this.width = width;
        this.angle = angle;
    }

    @Override
    public StickerLinkJson clone() throws CloneNotSupportedException {
        // super.clone already copies every field; the assignments below keep the same values.
        // Strings and boxed numbers cannot change, so sharing them is fine, and setters on the
        // copy replace references without touching the original.
        StickerLinkJson stickerLinkJson = (StickerLinkJson) super.clone();
        stickerLinkJson.linkId = linkId;
        stickerLinkJson.linkType = linkType;
        stickerLinkJson.linkValue = linkValue;
        stickerLinkJson.linkIcon = linkIcon;
        stickerLinkJson.linkPrefix = linkPrefix;
        stickerLinkJson.linkPlaceholder = linkPlaceholder;
        stickerLinkJson.height = height;
        stickerLinkJson.width = width;
        stickerLinkJson.xPos = xPos;
        stickerLinkJson.yPos = yPos;
        stickerLinkJson.angle = angle;

        stickerLinkJson.viewWidth = viewWidth;
        stickerLinkJson.viewHeight = viewHeight;
        return stickerLinkJson;
    }

    public Double getAngle() {
        return angle;
    }

    public Float getHeight() {
        return height;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public int getLinkId() {
        return linkId;
    }

    public String getLinkPlaceholder() {
        return linkPlaceholder;
    }

    public String getLinkPrefix() {
        return linkPrefix;
    }

    public String getLinkType() {
        return linkType;
    }

    public String getLinkValue() {
        return linkValue;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public Float getWidth() {
        return width;
    }

    public Float getxPos() {
        return xPos;
    }

    public Float getyPos() {
        return yPos;
    }

    /**
     * Copies every field from other, linkType and the view size included. The angle is unboxed
     * into a double, so a null angle in other throws.
     */
    public void setAllValues(StickerLinkJson other) {
        setLinkId(other.getLinkId());
        setLinkValue(other.getLinkValue());
        setLinkType(other.getLinkType());
        setLinkIcon(other.getLinkIcon());
        setLinkPlaceholder(other.getLinkPlaceholder());
        setLinkPrefix(other.getLinkPrefix());
        setxPos(other.getxPos());
        setyPos(other.getyPos());
        setHeight(other.getHeight());
        setWidth(other.getWidth());

        setViewWidth(other.getViewWidth());
        setViewHeight(other.getViewHeight());

        double angleValue = other.getAngle();
        // A NaN angle is stored as 0.0 so that later rotation uses a real number.
        if (Double.isNaN(angleValue)) {
            setAngle(0.0);
        } else {
            setAngle(angleValue);
        }

    }

    public void setAngle(Double d) {
        angle = d;
    }

    public void setHeight(Float f) {
        height = f;
    }

    public void setLinkIcon(String s) {
        linkIcon = s;
    }

    public void setLinkId(int i) {
        linkId = i;
    }

    public void setLinkPlaceholder(String s) {
        linkPlaceholder = s;
    }

    public void setLinkPrefix(String s) {
        linkPrefix = s;
    }

    public void setLinkType(String s) {
        linkType = s;
    }

    public void setLinkValue(String s) {
        linkValue = s;
    }

    public void setViewHeight(int i) {
        viewHeight = i;
    }

    public void setViewWidth(int i) {
        viewWidth = i;
    }

    public void setWidth(Float f) {
        width = f;
    }

    public void setxPos(Float f) {
        xPos = f;
    }

    public void setyPos(Float f) {
        yPos = f;
    }

    @Override
    public String toString() {
        // Lists all thirteen fields, with strings in quotes, for logging.
        return "StickerLinkJson{" +
                "linkId=" + linkId +
                ", linkType='" + linkType + '\'' +
                ", linkPrefix='" + linkPrefix + '\'' +
                ", linkPlaceholder='" + linkPlaceholder + '\'' +
                ", linkValue='" + linkValue + '\'' +
                ", linkIcon='" + linkIcon + '\'' +
                ", xPos=" + xPos +
                ", yPos=" + yPos +
                ", height=" + height +
                ", width=" + width +
                ", angle=" + angle +
                ", viewWidth=" + viewWidth +
                ", viewHeight=" + viewHeight +
                '}';
    }
}
