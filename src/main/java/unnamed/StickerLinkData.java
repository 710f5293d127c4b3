/*
 * Holds one link kind as read by Gson, with each field bound to the JSON key in its
 * SerializedName. Expose marks the fields for a Gson built to serialize only exposed fields. The
 * accessors read and write the fields directly, and clone gives a field-by-field copy.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A link kind a sticker can carry (web, phone, e-mail, map, ...): its id, the prefix put before
 * the value, the placeholder of the input, its icon, and the image or text sticker that shows it.
 */
public class StickerLinkData implements java.io.Serializable, Cloneable {

    /**
     * It is a boxed Integer, so an absent key leaves it null rather than zero.
     */
    @SerializedName("link_id")
    @Expose
    private Integer linkId;

    @SerializedName("link_prefix")
    @Expose
    private String linkPrefix;

    @SerializedName("link_placeholder")
    @Expose
    private String linkPlaceholder;

    @SerializedName("link_icon")
    @Expose
    private String linkIcon;

    @SerializedName("sticker_img")
    @Expose
    private String stickerImg;

    @SerializedName("sticker_text")
    @Expose
    private String stickerText;

    /**
     * Being a primitive int, it becomes 0 when the key is absent.
     */
    @SerializedName("sticker_type")
    @Expose
    private int stickerType;

    public Integer getLinkId() {
        return linkId;
    }

    public void setLinkId(Integer linkId) {
        this.linkId = linkId;
    }

    public String getLinkPrefix() {
        return linkPrefix;
    }

    public void setLinkPrefix(String linkPrefix) {
        this.linkPrefix = linkPrefix;
    }

    public String getLinkPlaceholder() {
        return linkPlaceholder;
    }

    public void setLinkPlaceholder(String linkPlaceholder) {
        this.linkPlaceholder = linkPlaceholder;
    }

    public String getLinkIcon() {
        return linkIcon;
    }

    public void setLinkIcon(String linkIcon) {
        this.linkIcon = linkIcon;
    }

    public String getStickerImg() {
        return stickerImg;
    }

    public void setStickerImg(String stickerImg) {
        this.stickerImg = stickerImg;
    }

    public String getStickerText() {
        return stickerText;
    }

    public void setStickerText(String stickerText) {
        this.stickerText = stickerText;
    }

    public int getStickerType() {
        return stickerType;
    }

    public void setStickerType(int stickerType) {
        this.stickerType = stickerType;
    }


    /**
     * super.clone copies every field by reference; all of them are Strings, Integer or int, which
     * are immutable, so the copy shares no state that can change.
     */
    @Override
    public StickerLinkData clone() {
        try {
            return (StickerLinkData) super.clone();
        } catch (CloneNotSupportedException e) {
            // This cannot be reached, since the class implements Cloneable; it is wrapped as an
            // AssertionError so callers need no checked exception.
            throw new AssertionError(e);
        }
    }
}
