/*
 * Gson model for one catalogue image, mapping the server's snake_case JSON keys onto fields
 * through @SerializedName; @Expose marks each field for a Gson set to honour it. It is
 * Serializable so whole items can be passed between screens. Apart from setIsFree it is read-only
 * once parsed.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One catalogue image (background or sticker) as the content server lists it. An item built with
 * img_id -11 is the "load more" row that lists append at their end.
 */
public class ImageItem implements Serializable {
    /**
     * Integer rather than int, so a missing key stays null; the one-argument constructor sets only
     * this field.
     */
    @SerializedName("img_id")
    @Expose
    private Integer imgId;
    @SerializedName("catalog_name")
    @Expose
    private String catalogName;
    @SerializedName("sample_image")
    @Expose
    private String sampleImage;
    @SerializedName("thumbnail_img")
    @Expose
    private String thumbnailImg;
    @SerializedName("compressed_img")
    @Expose
    private String compressedImg;
    @SerializedName("original_img")
    @Expose
    private String originalImg;
    /**
     * Width and height are floats and read 0 when the JSON omits them.
     */
    @SerializedName("width")
    @Expose
    private float width;
    @SerializedName("height")
    @Expose
    private float height;
    /**
     * A numeric flag; setIsFree lets callers change it after parsing.
     */
    @SerializedName("is_free")
    @Expose
    private int isFree;

    public ImageItem() {
    }

    public ImageItem(Integer imgId) {
        this.imgId = imgId;
    }

    public Integer getImgId() {
        return imgId;
    }

    public String getCatalog_name() {
        return catalogName;
    }

    public String getSampleImage() {
        return sampleImage;
    }

    public String getThumbnailImg() {
        return thumbnailImg;
    }

    public String getCompressedImg() {
        return compressedImg;
    }

    public String getOriginalImg() {
        return originalImg;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public int getIsFree() {
        return isFree;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }
}
